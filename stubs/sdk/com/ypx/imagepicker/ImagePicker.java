// Stand-in for the ypx image/video picker SDK (com.ypx.imagepicker): the picker UI is not rebuilt;
// the device's public gallery folders are the host (see builder.MultiPickerBuilder).
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    /** presenter may be null. */
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
