package h1;

/**
 * Stand-in for AdMob's load error.
 */
public final class m_2 {
}
