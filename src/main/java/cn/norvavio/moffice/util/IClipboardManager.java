package cn.norvavio.moffice.util;

import java.io.FileDescriptor;

/**
 * The clipboard the office program copies and pastes with (the device's, or the client program's).
 */
public interface IClipboardManager {
    CharSequence getText();

    boolean hasText();

    void setText(CharSequence text);

    boolean hasPrimaryClip();

    void setPrimaryClip(String line1, String line2);

    FileDescriptor getFileDescriptor();

    String[] getMIMEType();

    void closeAssetFileDescriptor();
}
