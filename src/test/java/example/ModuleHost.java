/*
 * Runs a single module call from the command line and prints its results instead of asserting
 * them. It reads the app config file named by -Dapp and finds the class of the module named by
 * -Dmodule in module.json. It then builds that module by reflection and invokes jsmethod_ plus
 * -Dmethod with -Dparams. The callback and the Android log go to standard output. If a panel is
 * still showing, it prints the panel's items and then clicks the item equal to -Dchoice or cancels
 * the panel. Finally it prints every activity the module started.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part, run on its own: loads a module as the engine does and calls one of its methods.
 * mvn -q test -Dtest=ModuleHost -Dapp=app.json -Dmodule=mobShare -Dmethod=share -Dparams='{..}' [-Dchoice=QQ|cancel]
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JSONObject appConfig = new JSONObject(read(System.getProperty("app")));
        String moduleClass = null;
        JSONArray modules = new JSONArray(read("src/main/assets/uzmap/module.json"));
        // A later entry with the same name overwrites an earlier one. With no match, moduleClass
        // stays null and Class.forName throws.
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("name").equals(System.getProperty("module"))) {
                moduleClass = modules.getJSONObject(i).getString("class");
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The module needs a public constructor that takes only a UZWebView.
        Object module = Class.forName(moduleClass).getConstructor(UZWebView.class)
                .newInstance(new UZWebView(activity, appConfig));
        UZModuleContext call = new UZModuleContext(System.getProperty("params", "{}"),
                (ret, err, delete) -> System.out.println("ret " + ret + "\nerr " + err));
        module.getClass().getMethod("jsmethod_" + System.getProperty("method"), UZModuleContext.class)
                .invoke(module, call);
        // Runs whatever the call posted to the main looper before the panel is inspected.
        ShadowLooper.idleMainLooper();

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        if (panel != null && panel.isShowing()) {
            ListView items = panel.getListView();
            String choice = System.getProperty("choice");
            int picked = -1;
            for (int i = 0; i < items.getCount(); i++) {
                System.out.println("panel item " + items.getItemAtPosition(i));
                // If several items match, the last one wins. Without -Dchoice nothing matches,
                // because equals(null) is false.
                picked = items.getItemAtPosition(i).equals(choice) ? i : picked;
            }
            if (picked >= 0) {
                shadowOf(items).performItemClick(picked);
            } else if ("cancel".equals(choice)) {
                panel.cancel();
            }
            // Runs the click or the posted cancel message, so that its callback is printed.
            ShadowLooper.idleMainLooper();
        }

        Intent started;
        // getNextStartedActivity removes each intent as it returns it, so the loop ends once the
        // queue is empty.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started " + started.getComponent() + " " + started.getAction()
                    + " " + started.getType() + " " + started.getExtras());
        }
    }

    private static String read(String path) throws Exception {
        // Relative paths resolve against the working directory, and the bytes are decoded as
        // UTF-8.
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }
}
