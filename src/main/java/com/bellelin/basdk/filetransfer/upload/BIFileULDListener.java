/*
 * Upload callbacks for one attach: a percent while running, then success or an error code.
 */
package com.bellelin.basdk.filetransfer.upload;

import com.bellelin.basdk.data.BAAttach;

public interface BIFileULDListener {
    void onUploading(BAAttach attach, int percent);

    void onUploadOk(BAAttach attach);

    void onUploadFailed(BAAttach attach, int errCode);
}
