/*
 * Mutable builder whose three flags start false; build() copies their current values into a new
 * Flags, which reads them through the static accessors.
 */
package games.internal;

public final class FlagsBuilder
{
	private boolean flagA;
	private boolean flagB;
	private boolean flagC;

	FlagsBuilder(FlagsSeed unused)
	{
		this.flagA = false;
		this.flagB = false;
		this.flagC = false;
	}

	/**
	 * These static accessors let Flags read the private fields while copying.
	 */
	static boolean isFlagC(FlagsBuilder builder)
	{
		return builder.flagC;
	}

	static boolean isFlagA(FlagsBuilder builder)
	{
		return builder.flagA;
	}

	static boolean isFlagB(FlagsBuilder builder)
	{
		return builder.flagB;
	}

	public final FlagsBuilder setFlagC(boolean flag)
	{
		this.flagC = true;
		return this;
	}

	public final FlagsBuilder setFlagA(boolean flag)
	{
		this.flagA = true;
		return this;
	}


	public final FlagsBuilder setFlagB(boolean flag)
	{
		this.flagB = true;
		return this;
	}

	public final Flags build()
	{
		return new Flags(this);
	}
}
