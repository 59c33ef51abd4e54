package com.zalmevik.gpsLocation_digital_compass;

import app.request.LocationRequestInternal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.location.LocationCallback;
import app.location.LocationClient;
import app.location.LocationRegistrationRequest;
import app.location.LocationServices;
import app.location.LocationUnregister;

import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.tasks.CompletionSource;

import app.api.Api;

import app.registration.ExecutorHolder;
import app.registration.RegisterMessage;
import app.registration.RegisterTask;
import app.registration.RegistrationParams;

import app.notification.NotificationBuilder;

/**
 * Foreground service driven by the intent action. The latest fix is kept in static fields that
 * other code in the process reads.
 */
public class LocationService extends Service {

    /**
     * Static fields stay at 0 until the first result arrives. They are written from the main
     * looper.
     */
    public static double latitude;
    public static double longitude;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("startLocationService")) {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationBuilder mBuilder = new NotificationBuilder(getApplicationContext(), "location_notification_channel");
                    mBuilder.notification.icon = R.mipmap.ic_launcher;
                    mBuilder.contentTitle = NotificationBuilder.limitText("Location Service");
                    mBuilder.notification.defaults = Notification.DEFAULT_ALL;
                    // the defaults include the lights, so they are switched on too
                    mBuilder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    mBuilder.contentText = NotificationBuilder.limitText("Running");
                    mBuilder.contentIntent = contentIntent;
                    mBuilder.setOngoing(false);
                    mBuilder.priority = Notification.PRIORITY_MAX;
                    // Notification channels exist only from API 26. This one is created once,
                    // looked up by the same id that was given to the builder.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        //Yeni Notification Channel olu≈üturuyoruz
                        if(mNotificationManager != null) {
                            if (mNotificationManager.getNotificationChannel("location_notification_channel") == null) {
                                NotificationChannel notificationChannel = new NotificationChannel("location_notification_channel", "Location service", NotificationManager.IMPORTANCE_HIGH);
                                notificationChannel.setDescription("This channel is used by location service");
                                mNotificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                    }

                    // 4 s interval; unless set explicitly the fastest interval follows it, then it is set to 2 s
                    LocationRequest mLocationRequest = new LocationRequest();
                    LocationRequest.l(4000L);
                    mLocationRequest.c = 4000L;
                    if (!mLocationRequest.e) {
                        mLocationRequest.d = (long) (4000L / 6.0);
                    }
                    LocationRequest.l(2000L);
                    mLocationRequest.e = true;
                    mLocationRequest.d = 2000L;
                    mLocationRequest.k(100);

                    // registers the callback for location updates on the main looper
                    Api<Api.c_2.c_3> api = LocationServices.a;
                    LocationClient fusedLocationProviderClient = new LocationClient(this);
                    LocationCallback listener = callback;
                    // Location results are delivered on the main thread.
                    Looper looper = Looper.getMainLooper();
                    LocationRequestInternal requestInternal = new LocationRequestInternal(mLocationRequest, LocationRequestInternal.defaultClients, null, false, false, false, null, false, false, null,
                            Long.MAX_VALUE);
                    if (looper == null) {
                        d_2.f(Looper.myLooper() != null,
                                "Can't create handler inside thread that has not called Looper.prepare()");
                        looper = Looper.myLooper();
                    }
                    String listenerType = LocationCallback.class.getSimpleName();
                    d_2.e(listener, "Listener must not be null");
                    d_2.e(looper, "Looper must not be null");
                    d_2.e(listenerType, "Listener type must not be null");
                    c_2 listenerHolder = new c_2<>(looper, listener, listenerType);
                    LocationUnregister unregister = new LocationUnregister(fusedLocationProviderClient, listenerHolder);
                    LocationRegistrationRequest register = new LocationRegistrationRequest(fusedLocationProviderClient, unregister, listener, null, requestInternal, listenerHolder);
                    e_2 registration = new e_2<>();
                    registration.a = register;
                    registration.b = unregister;
                    registration.c = listenerHolder;
                    registration.d = 2436;
                    // Each check throws if its part of the registration is missing, so
                    // registration, unregister and holder must all be set before this point.
                    d_2.b(true, "Must set register function");
                    d_2.b(registration.b != null, "Must set unregister function");
                    d_2.b(registration.c != null, "Must set holder");
                    c_2.a_2 listenerKey = registration.c.c;
                    d_2.e(listenerKey, "Key must not be null");
                    c_2 registeredHolder = registration.c;
                    // The same value set in registration.d is passed to apiManager.f below.
                    int methodKey = registration.d;
                    RegistrationParams registrationParams = new RegistrationParams(registration, registeredHolder, null, true, methodKey);
                    i_2 unregisterCall = new i_2(registration, listenerKey);
                    ExecutorHolder executor = ExecutorHolder.INSTANCE;
                    d_2.e(registeredHolder.c, "Listener has already been released.");
                    d_2.e(listenerKey, "Listener has already been released.");
                    b_2 apiManager = fusedLocationProviderClient.apiManager;
                    CompletionSource<Void> completionSource = new CompletionSource<>();
                    apiManager.f(completionSource, methodKey, fusedLocationProviderClient);
                    j_2 registerCall = new j_2(new RegisterTask(registrationParams, unregisterCall, executor), completionSource);
                    Handler handler = apiManager.n;
                    // Registration is posted to the handler rather than run here, so
                    // onStartCommand returns before the updates actually start. Nothing waits on
                    // completionSource.
                    handler.sendMessage(handler.obtainMessage(8, new RegisterMessage(registerCall, apiManager.i.get(), fusedLocationProviderClient)));

                    Notification notification = mBuilder.build();
                    // The foreground id must be non-zero. stopForeground later removes this same
                    // notification.
                    startForeground(175, notification);

                } else if (action.equals("stopLocationService")) {

                    Api<Api.c_2.c_3> api = LocationServices.a;
                    LocationClient fusedLocationProviderClient = new LocationClient(this);
                    // Removal matches on the callback object, so it must be the same callback
                    // field that was registered above.
                    fusedLocationProviderClient.removeLocationUpdates(callback);
                    // Removes the ongoing notification first, then ends the service.
                    stopForeground(true);
                    stopSelf();
                }
            }

        }
        // By default Service returns START_STICKY, so a restarted service may receive a null
        // intent. That intent falls through the checks above without starting anything.
        return super.onStartCommand(intent, flags, startId);
    }

    public LocationCallback callback = new LocationCallback() {
        @Override
        public void a(LocationResult locationResult) {
            latitude = locationResult.k().getLatitude();
            longitude = locationResult.k().getLongitude();
            Log.d("LOCATION_UPDATE", latitude + ", " + longitude);
        }
    };
}
