package cn.norvavio.moffice.presentation.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import cn.norvavio.moffice.OpenFiles;
import cn.norvavio.moffice.service.InnerOfficeService;
import cn.norvavio.moffice.service.presentation.PresentationCallback;
import cn.norvavio.moffice.service.presentation.Presentation;
import cn.norvavio.moffice.service.presentation.Presentations;

/**
 * Stand-in of the office program's presentation engine (not in these sources; the office service
 * loads it by name): a presentation opens when its file exists and is registered with the service.
 */
public class MPresentationsImpl extends Presentations.Stub {
    private final InnerOfficeService mService;
    private final OpenFiles<Presentation> mPresentations = new OpenFiles<>();

    public MPresentationsImpl(Context context, InnerOfficeService service) {
        mService = service;
    }

    @Override
    public Presentation openPresentation(final String path, String tag, Intent startIntent) throws RemoteException {
        if (!OpenFiles.exists(path)) {
            return null;
        }
        final Presentation presentation = mPresentations.opened(path, new Presentation.Stub() {
        });
        mService.registerPresentationCallback(new PresentationCallback.Stub() {
            @Override
            public String getPath() {
                return path;
            }

            @Override
            public Presentation getPresentation() {
                return presentation;
            }

            @Override
            public boolean isActive() {
                return mPresentations.isActive(path);
            }
        });
        return presentation;
    }

    @Override
    public void add(Presentation presentation) {
        mPresentations.add(presentation);
    }

    @Override
    public void remove(String path) {
        mPresentations.remove(path);
    }
}
