package cn.norvavio.core.runtime;

/**
 * The class loaders of the office program's engines. In this program every engine is in its own
 * class path (Platform.getMultiDexConfig() is false), so each loader asked for is that one, or the
 * parent given.
 */
public class IClassLoaderManager {
    private static IClassLoaderManager sInstance;
    private ClassLoader mParent = IClassLoaderManager.class.getClassLoader();

    public static synchronized IClassLoaderManager getInstance() {
        if (sInstance == null) {
            sInstance = new IClassLoaderManager();
        }
        return sInstance;
    }

    public ClassLoader getMoServiceClassLoader() {
        return IClassLoaderManager.class.getClassLoader();
    }

    public ClassLoader getWrClassLoader(ClassLoader parent) {
        return parent;
    }

    public ClassLoader getSsClassLoader(ClassLoader parent) {
        return parent;
    }

    public ClassLoader getPdfClassLoader(ClassLoader parent) {
        return parent;
    }

    public ClassLoader getPptClassLoader(ClassLoader parent) {
        return parent;
    }

    public ClassLoader getParentClassLoader() {
        return mParent;
    }

    public void setParentClassLoader(ClassLoader parent) {
        mParent = parent;
    }

    public ClassLoader getWriterRtfClassLoader() {
        return mParent;
    }

    public ClassLoader getWriterHtmlClassLoader() {
        return mParent;
    }

    public ClassLoader getWriterAuxLibsClassLoader() {
        return mParent;
    }
}
