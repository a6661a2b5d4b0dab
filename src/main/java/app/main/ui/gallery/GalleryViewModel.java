package app.main.ui.gallery;

import b.p.q;
import b.p.z;

public class GalleryViewModel extends z {

    /**
     * Given its fixed initial value in the constructor and never changed here.
     */
    public q<String> text;

    public GalleryViewModel() {
        text = new q<>();
        text.h("This is gallery fragment");
    }
}
