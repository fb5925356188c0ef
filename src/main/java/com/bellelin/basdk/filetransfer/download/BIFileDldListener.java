/*
 * Download callbacks for one attach: a percent while running, then success or an error code.
 */
package com.bellelin.basdk.filetransfer.download;

import com.bellelin.basdk.data.BAAttach;

public interface BIFileDldListener {
    void onDownloading(BAAttach attach, int percent);

    void onDownloadOk(BAAttach attach);

    void onDownloadFailed(BAAttach attach, int errCode);
}
