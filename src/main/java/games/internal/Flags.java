/*
 * Immutable set of three boolean options built by FlagsBuilder; DEFAULT has all three false
 * because a fresh builder starts that way.
 */
package games.internal;

public final class Flags
{
	public static final Flags DEFAULT;

	private final boolean flagA;
	private final boolean flagB;
	private final boolean flagC;

	Flags(FlagsBuilder builder)
	{
		this.flagA = FlagsBuilder.isFlagA(builder);
		this.flagB = FlagsBuilder.isFlagB(builder);
		this.flagC = FlagsBuilder.isFlagC(builder);
	}

	public static FlagsBuilder builder()
	{
		return new FlagsBuilder(null);
	}

	public final boolean isFlagC()
	{
		return this.flagC;
	}

	public final boolean isFlagA()
	{
		return this.flagA;
	}

	public final boolean isFlagB()
	{
		return this.flagB;
	}

	public final boolean equals(Object obj)
	{
		if (this == obj) return true;

		if (obj == null || Flags.class != obj.getClass())
		{
			return false;
		}

		Flags flags = (Flags)obj;

		return this.flagA == flags.flagA && this.flagB == flags.flagB && this.flagC == flags.flagC;
	}

	public final int hashCode()
	{
		// 31-based hash over the three flags. For example, with A and C set, (1*31+0)*31+1 = 962.
		int result = (this.flagA ? 1 : 0) * 31 + (this.flagB ? 1 : 0);
		return result * 31 + (this.flagC ? 1 : 0);
	}

	static
	{
		FlagsBuilder builder = new FlagsBuilder(null);
		DEFAULT = new Flags(builder);
	}
}
