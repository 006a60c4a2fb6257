/*
 * Holds static helpers and one instance type with no fields that serves three callback interfaces.
 * The helpers do arithmetic, read a dimension through a view's resources, append to a caller's
 * StringBuilder or fill a caller's HashMap, and they keep no state of their own. Method k resolves
 * optional arguments from a bit mask and then forwards them.
 */
package androidx.compose.animation;

import android.view.View;

import androidx.core.util.Supplier;

import com.google.android.filament.utils.Float3;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

import java.util.HashMap;
import java.util.List;

public final class a_2 implements com.google.android.exoplayer2.util.q.a_2, ComponentFactory, Supplier {
    public a_2() {
    }

    public a_2(com.google.android.exoplayer2.analytics.b_2.a_2 trustedListener, Exception e) {
        this();
    }

    /**
     * For a y of 2, b(v, 3, 1) gives 2 * 3 + 1 = 7.
     */
    public static float b(Float3 drawContext, float radiusSquared, float absYPlusRadius) {
        return (drawContext.getY() * radiusSquared) + absYPlusRadius;
    }

    public static int c(View context, int androidVersion) {
        return context.getContext().getResources().getDimensionPixelSize(androidVersion);
    }

    /**
     * Int arithmetic wraps on overflow; an empty list hashes to 1, so d(empty, 2, 3) gives (1 + 2)
     * * 3 = 9.
     */
    public static int d(List annotatedString, int paragraphCount, int index) {
        return (annotatedString.hashCode() + paragraphCount) * index;
    }

    public static Integer e(Integer value) {
        return AtomicViewUtils.resolveInteger(value);
    }

    /**
     * Returns the builder's whole text, including anything already in it; on an empty builder
     * f(sb, 1.5f, 'x') gives 1.5x.
     */
    public static String f(StringBuilder deck, float thresholdAngle, char lowD) {
        deck.append(thresholdAngle);
        deck.append(lowD);
        return deck.toString();
    }

    public static String g(StringBuilder $this$appendFancyOutro, String action, String labelText, String themeName, String editionName) {
        $this$appendFancyOutro.append(action);
        $this$appendFancyOutro.append(labelText);
        $this$appendFancyOutro.append(themeName);
        $this$appendFancyOutro.append(editionName);
        return $this$appendFancyOutro.toString();
    }

    /**
     * The pairs are key1 to icon, key2 to value2, key3 to value3 and actionText to value4; a
     * repeated key keeps the last value put.
     */
    public static void h(int icon, HashMap sb, String key1, int value2, String key2, int value3, String key3, int value4, String actionText) {
        sb.put(key1, icon);
        sb.put(key2, value2);
        sb.put(key3, value3);
        sb.put(actionText, value4);
    }

    public static void i(StringBuilder cacheFolder, TextData initialTtl, String label, ColorData labelJson, String jsonObject) {
        cacheFolder.append(initialTtl);
        cacheFolder.append(label);
        cacheFolder.append(labelJson);
        cacheFolder.append(jsonObject);
    }

    /**
     * Each value is appended by its string form, so a null Float appends the text null.
     */
    public static void j(StringBuilder $this$appendFancyOutro, Float request, String payload, Float timestamp, String signature) {
        $this$appendFancyOutro.append(request);
        $this$appendFancyOutro.append(payload);
        $this$appendFancyOutro.append(timestamp);
        $this$appendFancyOutro.append(signature);
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public static void k(androidx.compose.foundation.gestures.q nestedSize, float thickness, long fadeStep, float alpha, int frameCount) {
        // For a mask of 5, thickness becomes 1.0 and alpha becomes 0.0, while fadeStep keeps the
        // caller's value.
        if ((frameCount & 1) != 0) {
            thickness = 1.0f;
        }
        if ((frameCount & 2) != 0) {
            fadeStep = androidx.compose.ui.geometry.d_2.c;
        }
        if ((frameCount & 4) != 0) {
            alpha = 0.0f;
        }
        // Passes alpha before fadeStep, which is the reverse of this method's parameter order.
        nestedSize.a(thickness, alpha, fadeStep);
    }

    @Override
    public Object create(ComponentContainer container) {
        return ExecutorsRegistrar.a.get();
    }

    @Override
    public Object get() {
        // Each call builds a new view model over its own new repository.
        return new ProductListingViewModel(new ProductListingRepository());
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.b_2) obj).C();
    }
}
