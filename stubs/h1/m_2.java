package h1;

/**
 * Stand-in for AdMob's load error.
 */
public final class m_2 {
    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
