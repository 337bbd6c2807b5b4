/*
 * Two Robolectric tests over the layouts. One finds the generated binding classes on the class
 * path and calls each one's static inflate by reflection, collecting every failure into one
 * message. The other inflates a fixed list of screens and reports each visible TextView left
 * empty.
 */
package com.ixvoro.fit.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvoro.fit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Inflates every layout through its binding class, so a view that a binding looks up but its
 * layout lacks, or holds under another type, fails here instead of on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // Views inflate in an activity, as on a device: some of them hand their context on as one.
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> bindings = bindingClassNames();
        // Guards against a class-path scan that finds nothing, which would let the loop pass
        // without checking anything.
        assertFalse("no binding class on the class path", bindings.isEmpty());

        List<String> failures = new ArrayList<>();
        for (String name : bindings) {
            Class<?> binding = Class.forName(name);
            try {
                // Reflection wraps an exception thrown inside inflate in
                // InvocationTargetException. Only those are collected; any other exception ends
                // the test at once.
                inflate(binding, inflater, context);
            } catch (InvocationTargetException e) {
                // The cause is the exception thrown inside the binding itself.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // All failures are reported together, one per line, instead of stopping at the first.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** These screens' code fills none of their texts: each text they show comes from the layout. */
    @Test
    public void screensShowTheTextsOfTheirLayouts() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> empty = new ArrayList<>();
        for (int layout : new int[]{R.layout.card_feedback, R.layout.card_subscription_trial,
                R.layout.activity_subscription_thank, R.layout.activity_unsupported_method,
                R.layout.activity_optional_signin, R.layout.activity_signin, R.layout.activity_account_conversion}) {
            // Inflated with no parent, so only texts set in the XML itself can be present.
            collectEmptyTexts(LayoutInflater.from(context).inflate(layout, null), empty);
        }
        assertTrue("empty: " + empty, empty.isEmpty());
    }

    private static void collectEmptyTexts(View view, List<String> empty) {
        // A hidden view and all its children are skipped, since an empty text there is never
        // shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() == 0) {
            // Records the view's resource id name, so the failure message points at it in the
            // layout.
            empty.add(view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectEmptyTexts(((ViewGroup) view).getChildAt(i), empty);
        }
    }

    /** Layouts with a merge root need the parent they are inflated into. */
    private static void inflate(Class<?> binding, LayoutInflater inflater, Context context) throws Exception {
        try {
            // Generated bindings of layouts with an ordinary root have a one-argument static
            // inflate.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            inflate.invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            inflate.invoke(null, inflater, new ConstraintLayout(context));
        }
    }

    /** The compiled binding classes: those whose views are not in the build yet are not among them. */
    private static List<String> bindingClassNames() throws Exception {
        // The package path, com/ixvoro/fit/databinding, is looked up in every class-path root that
        // contains it.
        String path = LayoutBindingTest.class.getPackage().getName().replace('.', '/');
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = LayoutBindingTest.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only directory entries are scanned; a package inside a jar is skipped.
            if (!dir.getProtocol().equals("file")) {
                continue;
            }
            // listFiles returns null when the path can't be listed, which counts as no files.
            File[] files = new File(dir.toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String fileName = file.getName();
                if (fileName.endsWith("Binding.class")) {
                    // Strips the .class suffix, so FooBinding.class becomes
                    // com.ixvoro.fit.databinding.FooBinding.
                    names.add(path.replace('/', '.') + "." + fileName.substring(0, fileName.length() - ".class".length()));
                }
            }
        }
        // Sorted so classes are tried, and failures listed, in the same order every run.
        Collections.sort(names);
        return names;
    }
}
