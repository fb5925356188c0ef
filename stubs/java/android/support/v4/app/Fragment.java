package android.support.v4.app;

/**
 * arouter-compiler 1.5.2 looks this type up by name (and arouter-api tests instanceof against it);
 * jetifier would have renamed it to androidx.fragment.app.Fragment. A stand-in so both work.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
