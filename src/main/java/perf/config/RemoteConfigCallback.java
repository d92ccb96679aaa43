/*
 * Serves as both the success and the failure listener for one task, forwarding either outcome
 * together with the held manager to a static method of RemoteConfigManager. A failure's exception
 * goes to a, and a success result goes to b.
 */
package perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
   public final RemoteConfigManager remoteConfigManager;

   public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
      this.remoteConfigManager = remoteConfigManager;
   }

   @Override
   public final void onFailure(Exception exc) {
      RemoteConfigManager.a(remoteConfigManager, exc);
   }

   @Override
   public final void onSuccess(Object result) {
      // The result must be a Boolean or null, otherwise this cast throws ClassCastException.
      Boolean activated = (Boolean)result;
      RemoteConfigManager.b(remoteConfigManager, activated);
   }
}
