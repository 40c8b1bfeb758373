package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public abstract interface ComponentInitializer {
     /**
      * Classes that AppInitializer creates before calling create on this one.
      */
     List dependencies();

     Object create(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;
}
