package cn.norvavio.base.assertion;

/**
 * Checks of the print engine; a failed check is logged as by Assert.
 */
public class KSAssert {
    public static void assertEquals(int expected, int actual) {
        Assert.assertTrue(expected + " should equal " + actual, expected == actual);
    }
}
