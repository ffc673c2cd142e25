// Stand-in for the lwkandroid ImagePicker's ImageDataModel (library not served by any registry):
// the multi-pick selection, kept from one pick to the next until cleared.
package com.lwkandroid.imagepicker.data;

import java.util.ArrayList;

public class ImageDataModel {
    private static final ImageDataModel INSTANCE = new ImageDataModel();
    private final ArrayList<ImageBean> selected = new ArrayList<>();

    public static ImageDataModel getInstance() {
        return INSTANCE;
    }

    public ArrayList<ImageBean> getSelected() {
        return selected;
    }

    public void clear() {
        selected.clear();
    }
}
