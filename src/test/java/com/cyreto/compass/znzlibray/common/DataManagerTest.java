/*
 * Reads from a fresh DataManager before anything is stored. It expects an empty string, an empty
 * list, not logged in, the caller's boolean default, and false for isMine on an empty id. It then
 * saves a one-element UploadFileBean list and reads it back by class.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Application;

import com.cyreto.compass.petapp.bean.UploadFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Temp data read before anything was stored gives the defaults the callers dereference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataManagerTest {
    @Test
    public void missingTempDataHasUsableDefaults() {
        DataManager dm = DataManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("", dm.readTempData("USER_ID"));
        assertTrue(dm.readTempDataList("PET_MENU_LIST", UploadFileBean.class).isEmpty());
        assertFalse(dm.isLogin());
        // Passing true as the default shows that an absent key returns the given default rather
        // than plain false.
        assertTrue(dm.readBooleanTempData("OPEN", true));
        assertFalse(dm.isMine(""));

        UploadFileBean file = new UploadFileBean();
        file.setPath("http://127.0.0.1:8085/files/a.jpg");
        dm.saveTempDataList("PET_MENU_LIST", Collections.singletonList(file));
        // The list comes back as UploadFileBean items with the path unchanged, proving the element
        // type survives the save and read.
        List<UploadFileBean> read = dm.readTempDataList("PET_MENU_LIST", UploadFileBean.class);
        assertEquals("http://127.0.0.1:8085/files/a.jpg", read.get(0).getPath());
    }
}
