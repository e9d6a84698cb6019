/*
 * Binds JiMineChildAdapter's avatar, chat button, select button and name views by id from the
 * source, casting each to its field type, and nulls all four on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class JiMineChildAdapter$$ViewBinder<T extends JiMineChildAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted field name if an id is absent, so the child row
        // layout needs all four.
        target.ivHeader = finder.castView(finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'"), R.id.ivHeader, "field 'ivHeader'");
        target.tvChat = finder.castView(finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'"), R.id.tvChat, "field 'tvChat'");
        target.tvSelect = finder.castView(finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'"), R.id.tvSelect, "field 'tvSelect'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.ivHeader = null;
        target.tvChat = null;
        target.tvSelect = null;
        target.tvName = null;
    }
}
