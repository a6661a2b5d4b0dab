/*
 * Holds a LiveData string set to a fixed message in the constructor with setValue, which needs the
 * main thread.
 */
package app.main.ui.slideshow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public SlideshowViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is slideshow fragment");
    }
}
