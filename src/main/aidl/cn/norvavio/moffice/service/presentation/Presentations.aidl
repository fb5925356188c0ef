package cn.norvavio.moffice.service.presentation;

import cn.norvavio.moffice.service.presentation.Presentation;

interface Presentations {
    void add(Presentation presentation);
    void remove(String path);
    Presentation openPresentation(String path, String tag, in Intent startIntent);
}
