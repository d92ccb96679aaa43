/*
 * Logs one debug line per mediation adapter when AdMob initialization completes, reading name,
 * description and latency from the status's adapter map.
 */
package ads.admob;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
        // Each key is looked up again in the same map, so every adapter yields exactly one log
        // line; an empty map logs nothing.
        Iterator iterator = adapterStatusMap.keySet().iterator();
        while(iterator.hasNext()) {
            String adapterName = (String)iterator.next();
            AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
            Object[] args = new Object[3];
            args[0] = adapterName;
            args[1] = adapterStatus.getDescription();
            // Latency is boxed for the %d placeholder, so an adapter reporting 120 produces
            // "Latency: 120".
            args[2] = Integer.valueOf(adapterStatus.getLatency());
            Log.d("AzAdmob", String.format("Adapter name: %s, Description: %s, Latency: %d", args));
        }
    }
}
