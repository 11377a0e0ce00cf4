// Stand-in for the Google Mobile Ads SDK class kotlinx.coroutines.internal.m_2 (a Kotlin string helper): concatenation.
package kotlinx.coroutines.internal;

public class m_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
