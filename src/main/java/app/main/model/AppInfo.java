package app.main.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

// stores info about apps installed on device
public class AppInfo implements Serializable {
    public String label = "";
    public String packageName = "";
    public transient Drawable icon = null;
    public boolean selected = false;
}
