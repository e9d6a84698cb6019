package com.cyreto.compass.petapp.view.sku.view;

import com.cyreto.compass.petapp.view.sku.bean.Sku;
import com.cyreto.compass.petapp.view.sku.bean.SkuAttribute;

/**
 * Selection events of SkuSelectScrollView.
 */
public interface OnSkuListener {

    /**
     * A value was unselected (tapped again); no SKU is complete any more.
     */
    void onUnselected(SkuAttribute unselectedAttribute);

    /**
     * A value was selected while some row still has none.
     */
    void onSelect(SkuAttribute selectAttribute);

    /**
     * Every row has a value; sku is the one they describe.
     */
    void onSkuSelected(Sku sku);
}
