package app.main.ui.slideshow;

import b.p.q;
import b.p.z;

public class SlideshowViewModel extends z {

    /**
     * Given its fixed initial value in the constructor and never changed here.
     */
    public q<String> text;

    public SlideshowViewModel() {
        text = new q<>();
        text.h("This is slideshow fragment");
    }
}
