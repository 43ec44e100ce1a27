package h1;

/**
 * Stand-in for AdMob's ad request, built by {@code new f_2.a_2().c()}.
 */
public final class f_2 {
    public static final class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
