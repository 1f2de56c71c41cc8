/*
 * Stand-in for com.google.android.gms.maps.MapView (the Google Maps SDK, play-services-maps): the
 * served library needs the Google Play services app, which this machine lacks, so its MapView never
 * hands out a map. Written from its callers (ContactUsFragment, DirectionMapFragment). This one
 * hands its one GoogleMap to getMapAsync callers on the main thread, and draws, on a plain
 * background with no tiles, the map's lines and markers round its camera position.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {

    private static final int BACKGROUND = 0xffe8e4da;
    private static final int MARKER = 0xffe53935;

    private final GoogleMap map = new GoogleMap(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The lifecycle calls the app forwards: the stand-in has nothing to load, pause or free. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    /** After this no onMapReady is delivered. */
    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Calls back onMapReady with this view's one GoogleMap, posted to the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged(w, h);
    }

    /** The width of the world at zoom 0, in pixels. */
    double tileSize() {
        return 256 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        CameraPosition camera = map.getCameraPosition();
        double world = tileSize() * Math.pow(2, camera.zoom);
        double originX = GoogleMap.x(camera.target.longitude) * world - getWidth() / 2.0;
        double originY = GoogleMap.y(camera.target.latitude) * world - getHeight() / 2.0;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : map.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                float px = (float) (GoogleMap.x(points.get(i).longitude) * world - originX);
                float py = (float) (GoogleMap.y(points.get(i).latitude) * world - originY);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }

        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float px = (float) (GoogleMap.x(marker.getPosition().longitude) * world - originX);
            float py = (float) (GoogleMap.y(marker.getPosition().latitude) * world - originY);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MARKER);
            canvas.drawCircle(px, py, 8 * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, 8 * density, paint);
        }
    }
}
