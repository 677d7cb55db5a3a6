/*
 * Checks how DynamiteLoadTask.executeTask fails when no measurement module can be loaded under
 * Robolectric. The owning AppMeasurement gets no service, and the failure is logged once under the
 * AppMeasurement tag with the loading exception attached.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamiteLoadTaskTest {

    @Test
    public void noMeasurementModuleLogsTheLoadErrorAndLeavesNoService() {
        AppMeasurement owner = new AppMeasurement("fa");
        new DynamiteLoadTask(owner, "1:app", "auto", RuntimeEnvironment.getApplication(), new Bundle()).executeTask();
        assertNull(owner.service);
        // ShadowLog keeps every log call made during the test, so reading the tag afterwards shows
        // the single error entry and its throwable.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("AppMeasurement");
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).throwable instanceof DynamiteModule.LoadingException);
    }
}
