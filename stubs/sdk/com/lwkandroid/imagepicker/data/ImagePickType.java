// Stand-in for the lwkandroid ImagePicker's ImagePickType (library not served by any registry).
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, MULTI, ONLY_CAMERA
}
