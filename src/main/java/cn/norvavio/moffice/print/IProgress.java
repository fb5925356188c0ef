package cn.norvavio.moffice.print;

/**
 * Where a print shows its progress (0 to 100) and learns that it was cancelled.
 */
public interface IProgress {
    int getProgress();

    void setProgress(int progress);

    boolean isCanceled();
}
