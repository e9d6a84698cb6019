// Stand-in for the ypx image picker SDK: why a pick returned nothing.
package com.ypx.imagepicker.bean;

public enum PickerError {
    MEDIA_NOT_FOUND
}
