package at.telvivex.friseur.friseurapp.global;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/*
this service gets called as soon as the firebase token gets renewed
 */
public class FBService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // The token is only logged here; setupFirebase fetches it again itself.
        String token = FirebaseInstanceId.getInstance().getToken();

        Log.e("FireBaseID", "Refreshed token: " + token);
        // Stores the new token and registers it with Pinpoint on a background thread.
        PushListener.setupFirebase(this);

    }
}
