/*
 * A started service driven by two intent actions. "startLocationService" builds a notification and
 * its channel, sets up a location request with a 4 second interval and a 2 second fastest
 * interval, and registers the callback for updates. It does this by assembling the registration
 * objects itself and posting them to the client's API manager handler, then moves the service to
 * the foreground. "stopLocationService" removes updates for the same callback, drops the
 * notification and stops the service. Each result writes the last fix into static fields, which
 * belong to the class rather than to a service instance.
 */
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
import app.location.LocationUnregister;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.UnregisterCall;
import com.google.android.gms.common.api.internal.RegisterCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.registration.ExecutorHolder;
import app.registration.RegisterMessage;
import app.registration.RegisterTask;
import app.registration.RegistrationParams;

import app.notification.NotificationBuilder;

public class LocationService extends Service {

    /**
     * Last reported coordinates; they stay 0.0 until the first result arrives.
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


        // A null intent, a null action or an unknown action does nothing here and falls through to
        // the default return.
        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("startLocationService")) {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                    // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT refreshes
                    // an existing pending intent with request code 0.
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // This channel id must match the one created below for Android O and later.
                    NotificationBuilder mBuilder = new NotificationBuilder(getApplicationContext(), "location_notification_channel");
                    mBuilder.notification.icon = R.mipmap.ic_launcher;
                    mBuilder.contentTitle = NotificationBuilder.limitText("Location Service");
                    mBuilder.notification.defaults = Notification.DEFAULT_ALL;
                    // the defaults include the lights, so they are switched on too
                    mBuilder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    mBuilder.contentText = NotificationBuilder.limitText("Running");
                    mBuilder.contentIntent = contentIntent;
                    mBuilder.setOngoing(false);
                    // Priority applies only before Android O; from O on, the channel's
                    // IMPORTANCE_HIGH takes its place.
                    mBuilder.priority = Notification.PRIORITY_MAX;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        //Yeni Notification Channel oluşturuyoruz
                        if(mNotificationManager != null) {
                            // The channel is created only if it is missing, so repeated starts
                            // reuse the existing channel.
                            if (mNotificationManager.getNotificationChannel("location_notification_channel") == null) {
                                NotificationChannel notificationChannel = new NotificationChannel("location_notification_channel", "Location service", NotificationManager.IMPORTANCE_HIGH);
                                notificationChannel.setDescription("This channel is used by location service");
                                mNotificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                    }

                    // 4 s interval; unless set explicitly the fastest interval follows it, then it is set to 2 s
                    LocationRequest mLocationRequest = new LocationRequest();
                    LocationRequest.checkInterval(4000L);
                    mLocationRequest.interval = 4000L;
                    // If the flag is clear, the fastest interval first becomes 4000 / 6.0 =
                    // 666.67, truncated to 666 ms; either way it is then set to 2000 ms and marked
                    // explicit.
                    if (!mLocationRequest.explicitFastestInterval) {
                        mLocationRequest.fastestInterval = (long) (4000L / 6.0);
                    }
                    LocationRequest.checkInterval(2000L);
                    mLocationRequest.explicitFastestInterval = true;
                    mLocationRequest.fastestInterval = 2000L;
                    mLocationRequest.setPriority(100);

                    // registers the callback for location updates on the main looper
                    LocationClient fusedLocationProviderClient = new LocationClient(this);
                    // The callback field is registered here so that the stop action can remove
                    // updates with the same object.
                    LocationCallback listener = callback;
                    Looper looper = Looper.getMainLooper();
                    LocationRequestInternal requestInternal = new LocationRequestInternal(mLocationRequest, LocationRequestInternal.defaultClients, null, false, false, false, null, false, false, null,
                            Long.MAX_VALUE);
                    // Falls back to the calling thread's looper only when the main looper is null;
                    // checkState throws if this thread has none either.
                    if (looper == null) {
                        Preconditions.checkState(Looper.myLooper() != null,
                                "Can't create handler inside thread that has not called Looper.prepare()");
                        looper = Looper.myLooper();
                    }
                    String listenerType = LocationCallback.class.getSimpleName();
                    Preconditions.checkNotNull(listener, "Listener must not be null");
                    Preconditions.checkNotNull(looper, "Looper must not be null");
                    Preconditions.checkNotNull(listenerType, "Listener type must not be null");
                    // The holder pairs the callback with the looper and type name; its key
                    // identifies this registration and is used again for the unregister call.
                    ListenerHolder listenerHolder = new ListenerHolder<>(looper, listener, listenerType);
                    LocationUnregister unregister = new LocationUnregister(fusedLocationProviderClient, listenerHolder);
                    LocationRegistrationRequest register = new LocationRegistrationRequest(fusedLocationProviderClient, unregister, listener, null, requestInternal, listenerHolder);
                    RegistrationMethods registration = new RegistrationMethods<>();
                    registration.register = register;
                    registration.unregister = unregister;
                    registration.holder = listenerHolder;
                    registration.methodKey = 2436;
                    Preconditions.checkArgument(true, "Must set register function");
                    Preconditions.checkArgument(registration.unregister != null, "Must set unregister function");
                    // These checks throw if the registration lacks an unregister function or a
                    // holder.
                    Preconditions.checkArgument(registration.holder != null, "Must set holder");
                    ListenerHolder.ListenerKey listenerKey = registration.holder.listenerKey;
                    Preconditions.checkNotNull(listenerKey, "Key must not be null");
                    ListenerHolder registeredHolder = registration.holder;
                    // The same value set in registration.methodKey is passed to apiManager.announceCall below.
                    int methodKey = registration.methodKey;
                    // Bundles the registration, its holder and the method key for the register
                    // task.
                    RegistrationParams registrationParams = new RegistrationParams(registration, registeredHolder, null, true, methodKey);
                    UnregisterCall unregisterCall = new UnregisterCall(registration, listenerKey);
                    ExecutorHolder executor = ExecutorHolder.INSTANCE;
                    Preconditions.checkNotNull(registeredHolder.listenerKey, "Listener has already been released.");
                    Preconditions.checkNotNull(listenerKey, "Listener has already been released.");
                    GoogleApiManager apiManager = fusedLocationProviderClient.apiManager;
                    TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
                    // The completion source is announced to the API manager before the register
                    // message is posted.
                    apiManager.announceCall(completionSource, methodKey, fusedLocationProviderClient);
                    RegisterCall registerCall = new RegisterCall(new RegisterTask(registrationParams, unregisterCall, executor), completionSource);
                    Handler handler = apiManager.handler;
                    // The register call goes to the API manager's handler together with its
                    // current generation value, so registration runs on that handler's thread
                    // rather than inline here.
                    handler.sendMessage(handler.obtainMessage(8, new RegisterMessage(registerCall, apiManager.generation.get(), fusedLocationProviderClient)));

                    Notification notification = mBuilder.build();
                    // The foreground start, with notification id 175, comes after the registration
                    // has been posted.
                    startForeground(175, notification);

                } else if (action.equals("stopLocationService")) {

                    LocationClient fusedLocationProviderClient = new LocationClient(this);
                    // Removal is keyed on the callback field, the same object that was registered
                    // at start.
                    fusedLocationProviderClient.removeLocationUpdates(callback);
                    // Passing true removes the notification along with the foreground state.
                    stopForeground(true);
                    stopSelf();
                }
            }

        }
        // Service's default return value decides whether the system restarts the service; a
        // restart can deliver a null intent, which the checks above skip.
        return super.onStartCommand(intent, flags, startId);
    }

    public LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Both fields are overwritten on each update with the newest fix in the result.
            latitude = locationResult.getLastLocation().getLatitude();
            longitude = locationResult.getLastLocation().getLongitude();
            Log.d("LOCATION_UPDATE", latitude + ", " + longitude);
        }
    };
}
