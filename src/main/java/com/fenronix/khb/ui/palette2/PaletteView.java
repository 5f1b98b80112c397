/*
 * Renders a share page through mMatrix, which maps page coordinates to the screen. onSizeChanged
 * resets it to fit and centre the page; drags and pinches in image mode change it, and in drawing
 * mode touches are mapped back through its inverse into page points. Points gather in mStroke
 * while the finger is down and are drawn over mLabels; on release, a stroke of two or more points
 * becomes a LineLabel. Labels from elsewhere come in through setLabels and drawPath; erasing
 * removes labels here, asks the whiteboard to remove them and tells Holder. Laser labels are
 * removed again after a timer started by drawPath.
 */
package com.fenronix.khb.ui.palette2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.fenronix.jni.WBRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.LineLabel;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.ui.palette.onViewTapListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * One page of a share: the page image (white for a whiteboard) with the labels drawn on it.
 * In image mode (1) a drag pans and a pinch zooms the page; in drawing mode (2) a drag draws a
 * pencil, highlighter or laser stroke, which becomes a Label sent to the others, or erases the
 * labels it touches (for everyone). Label points are page coordinates (pixels of the page image, a
 * WB_WIDTH x WB_HEIGHT page for a whiteboard), so every client draws them at the same place.
 */
public class PaletteView extends View {
    public static final int MODE_IMAGE = 1;
    public static final int MODE_DRAW = 2;
    /**
     * Page size kept when no image loads (empty path or a file without readable bounds), giving a
     * white page.
     */
    private static final int WB_WIDTH = 1920;
    private static final int WB_HEIGHT = 1080;
    /**
     * Longest side a page image is decoded at; larger images are subsampled by powers of two.
     */
    private static final int MAX_IMAGE_SIDE = 2048;
    /**
     * Largest zoom, as a multiple of mFitScale.
     */
    private static final float MAX_ZOOM = 4f;
    /**
     * How near (in screen pixels) the eraser must come to a line to remove it.
     */
    private static final float ERASE_TOLERANCE = 24f;

    private final String mWbId;
    private final int mPosition;
    /**
     * The decoded page image, possibly subsampled. It is null for a whiteboard, for an undecodable
     * file and after recycleBitmap.
     */
    private Bitmap mBitmap;
    /**
     * Size of the page in page coordinates, independent of the decoded bitmap's size.
     */
    private int mPageWidth = WB_WIDTH;
    private int mPageHeight = WB_HEIGHT;
    /**
     * Only ever receives uniform postScale and postTranslate, so MSCALE_X holds the current zoom.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch matrix, recomputed from mMatrix on every mapped touch.
     */
    private final Matrix mInverse = new Matrix();
    /**
     * Zoom at which the whole page fits the view; pinch zoom is kept between this and MAX_ZOOM
     * times it.
     */
    private float mFitScale = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final List<Label> mLabels = new ArrayList<>();
    /**
     * Page points of the stroke being drawn; null when no stroke is in progress.
     */
    private List<Point> mStroke;
    private int mImageMode = MODE_IMAGE;
    private String mLabelType = PaletteLabel.PENCIL;
    private int mLabelColor = Color.RED;
    /**
     * Width in screen pixels at the current zoom; strokeWidth converts it to page units.
     */
    private int mLabelWidth = 6;
    private onViewTapListener mTapListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public PaletteView(Context context, String imagePath, int position, String wbId) {
        super(context);
        mWbId = wbId;
        mPosition = position;
        loadBitmap(imagePath);
        // Receives every event in both modes, so a single tap reaches the listener even while
        // drawing; a drag pans only in image mode.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null) {
                    mTapListener.tap(PaletteView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mImageMode == MODE_IMAGE) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom. For example, with fit 0.5, a current zoom of 1.8 and
                // a factor of 1.25, the target 2.25 is capped at 2.0, so the applied factor
                // becomes 2.0 / 1.8 ≈ 1.11.
                float target = Math.max(mFitScale, Math.min(mFitScale * MAX_ZOOM, scale * factor));
                factor = target / scale;
                // Scaling about the gesture's focus keeps the page point between the fingers in
                // place.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    private void loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int sample = 1;
        // Example: for 5000 x 3000, 5000/1 and 5000/2 exceed 2048 but 5000/4 = 1250 does not, so
        // the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            mBitmap = bitmap;
            // Page coordinates stay those of the full image, whatever the sample size.
            mPageWidth = options.outWidth * sample;
            mPageHeight = options.outHeight * sample;
        }
    }

    public void setTapListener(onViewTapListener listener) {
        mTapListener = listener;
    }

    /**
     * MODE_IMAGE (1) pans and zooms; MODE_DRAW (2) draws with the current label type.
     */
    public void setImageMode(int mode) {
        mImageMode = mode;
    }

    public String getLabelType() {
        return mLabelType;
    }

    public void setLabelType(String labelType) {
        mLabelType = labelType;
    }

    public void setLabelColor(int color) {
        mLabelColor = color;
    }

    public void setLabelWidth(int width) {
        mLabelWidth = width;
    }

    /**
     * Shows the page's labels (null for none).
     */
    public void setLabels(List<Label> labels) {
        // The view keeps its own list, so later changes to the caller's list are not shown.
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        invalidate();
    }

    /**
     * Draws a label, replacing a shown one with the same id; a laser stroke disappears again after
     * PaletteLabel.LASER_SHOW_MS.
     */
    public void drawPath(final Label label) {
        // Removing any label with the same id first makes a resent label replace the shown one
        // instead of doubling it.
        removeById(label.getId());
        mLabels.add(label);
        invalidate();
        if (isLaser(label)) {
            // Once the delay has passed, the laser label is removed from this view and from
            // Holder's labels for this page.
            postDelayed(() -> {
                removeLaser(label.getId());
                Holder.getInstance().removeShareLabel(mWbId, mPosition, label.getId());
            }, PaletteLabel.LASER_SHOW_MS);
        }
    }

    /**
     * Removes the laser stroke with this id.
     */
    public void removeLaser(String labelId) {
        Iterator<Label> it = mLabels.iterator();
        while (it.hasNext()) {
            Label label = it.next();
            // Only laser labels match; a non-laser label with the same id stays.
            if (isLaser(label) && TextUtils.equals(label.getId(), labelId)) {
                it.remove();
                invalidate();
            }
        }
    }

    public void refreshLabel() {
        invalidate();
    }

    public void recycleBitmap() {
        if (mBitmap != null) {
            // After recycling, onDraw paints a plain white page.
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    private static boolean isLaser(Label label) {
        return PaletteLabel.LASER_META.equals(label.getLabelType());
    }

    private void removeById(String id) {
        Iterator<Label> it = mLabels.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getId(), id)) {
                it.remove();
            }
        }
    }

    private float currentScale() {
        // Reading MSCALE_X as the zoom is valid because mMatrix is only scaled uniformly and
        // translated.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change resets pan and zoom. Example: a 960 x 600 view and a 1920 x 1080 page
        // give min(0.5, 0.556) = 0.5, and the page is then offset by (0, 30) to centre it.
        mFitScale = Math.min((float) w / mPageWidth, (float) h / mPageHeight);
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        mMatrix.postTranslate((w - mPageWidth * mFitScale) / 2f, (h - mPageHeight * mFitScale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // From here on, drawing is in page coordinates.
        canvas.concat(mMatrix);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            canvas.save();
            // Stretches a subsampled bitmap back to page size; for example, with sample 4, a
            // 1250-pixel-wide bitmap is drawn four times as wide.
            canvas.scale((float) mPageWidth / mBitmap.getWidth(), (float) mPageHeight / mBitmap.getHeight());
            // Stroke colours set the paint's alpha (a highlighter's is 0x66), so the image needs
            // it reset to opaque.
            mPaint.setAlpha(255);
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            canvas.restore();
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, mPageWidth, mPageHeight, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        for (Label label : mLabels) {
            Pen pen = label.getPen();
            // A label without a pen is drawn black, 1 unit wide.
            drawLine(canvas, label.getPoints(), pen == null ? Color.BLACK : pen.getColor(), pen == null ? 1 : pen.getWidth());
        }
        if (mStroke != null) {
            // The stroke in progress is drawn last, on top of every label.
            drawLine(canvas, mStroke, strokeColor(), strokeWidth());
        }
        canvas.restore();
    }

    private void drawLine(Canvas canvas, List<Point> points, int color, float width) {
        if (points == null || points.isEmpty()) {
            return;
        }
        mPaint.setColor(color);
        // Width is in page units, at least 1.
        mPaint.setStrokeWidth(Math.max(1f, width));
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        // A path of one point has no length and draws nothing; a tiny segment with round caps
        // shows it as a dot.
        if (points.size() == 1) {
            path.lineTo(points.get(0).x + 0.1f, points.get(0).y);
        }
        canvas.drawPath(path, mPaint);
    }

    /**
     * Colour of a new stroke: a highlighter is translucent, a laser red unless another colour is
     * picked.
     */
    private int strokeColor() {
        if (PaletteLabel.HIGH_LIGHT.equals(mLabelType)) {
            // Keeps the RGB and sets the alpha to 0x66 (about 40 %); for example, 0xFFFF0000
            // becomes 0x66FF0000.
            return (mLabelColor & 0x00FFFFFF) | 0x66000000;
        }
        return mLabelColor;
    }

    /**
     * Width of a new stroke in page coordinates, so it shows as wide as picked at the current zoom;
     * a highlighter is four times as wide.
     */
    private int strokeWidth() {
        // Example: width 6 at zoom 0.5 gives 12 page units, which show as 6 pixels on screen; a
        // highlighter gets 48.
        float width = mLabelWidth / currentScale();
        if (PaletteLabel.HIGH_LIGHT.equals(mLabelType)) {
            width *= 4;
        }
        return Math.max(1, Math.round(width));
    }

    private Point toPage(float x, float y) {
        // The inverse is recomputed for every event, because panning and zooming change mMatrix
        // between events.
        mMatrix.invert(mInverse);
        float[] pt = {x, y};
        mInverse.mapPoints(pt);
        return new Point(Math.round(pt[0]), Math.round(pt[1]));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (mImageMode == MODE_IMAGE) {
            // The scale detector is fed only in image mode, so a pinch never zooms while drawing.
            mScaleDetector.onTouchEvent(event);
            return true;
        }
        Point p = toPage(event.getX(), event.getY());
        boolean erase = PaletteLabel.ERASER.equals(mLabelType);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (erase) {
                    erase(p);
                } else {
                    mStroke = new ArrayList<>();
                    mStroke.add(p);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (erase) {
                    erase(p);
                } else if (mStroke != null) {
                    mStroke.add(p);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A stroke of only its down point (a tap) is dropped without becoming a label.
                if (!erase && mStroke != null && mStroke.size() > 1) {
                    finishStroke(mStroke);
                }
                mStroke = null;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the stroke without sending anything.
                mStroke = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * A finished stroke becomes a label: it is drawn, sent to the others (pages count from 1 for
     * them) and, unless it is a laser, kept with the share's labels.
     */
    private void finishStroke(List<Point> points) {
        LineLabel label = new LineLabel();
        // Only the laser tool sets a label type here; pencil and highlighter strokes keep
        // LineLabel's own type.
        if (PaletteLabel.LASER.equals(mLabelType)) {
            label.setLabelType(PaletteLabel.LASER_META);
        }
        label.setId(UUID.randomUUID().toString());
        label.setShareId(mWbId);
        label.setPageId(mPosition + 1);
        // A copy, so the label does not share the list held in mStroke.
        label.setPoints(new ArrayList<>(points));
        label.setPen(new Pen(strokeColor(), strokeWidth()));
        // drawPath also starts the removal timer of a laser label.
        drawPath(label);
        label.sendLabelData();
        if (!isLaser(label)) {
            Holder.getInstance().addShareLabel(label, mWbId, mPosition);
        }
    }

    /**
     * Removes every line that passes near the page point p.
     */
    private void erase(Point p) {
        // The tolerance is converted to page units so it stays 24 screen pixels at any zoom; at
        // zoom 2 it is 12 page units.
        float tolerance = ERASE_TOLERANCE / currentScale();
        List<String> erased = new ArrayList<>();
        Iterator<Label> it = mLabels.iterator();
        while (it.hasNext()) {
            Label label = it.next();
            // Adding half the pen width measures the distance from the line's edge rather than its
            // centre.
            if (isNear(label.getPoints(), p, tolerance + (label.getPen() == null ? 0 : label.getPen().getWidth() / 2f))) {
                it.remove();
                erased.add(label.getId());
            }
        }
        if (!erased.isEmpty()) {
            invalidate();
            // Builds one list of the removed ids, such as <DataIDs><ID>a</ID><ID>b</ID></DataIDs>,
            // so a single request covers them all.
            StringBuilder ids = new StringBuilder("<DataIDs>");
            for (String id : erased) {
                ids.append("<ID>").append(id).append("</ID>");
            }
            ids.append("</DataIDs>");
            WBRequest.getInstance().RemoveWBoardData(mWbId, mPosition + 1, ids.toString(), false);
            // Holder announces each removal, and the share panel then reloads this page's labels.
            for (String id : erased) {
                Holder.getInstance().removeShareLabel(mWbId, mPosition, id);
            }
        }
    }

    private static boolean isNear(List<Point> points, Point p, float tolerance) {
        if (points == null) {
            return false;
        }
        for (int i = 0; i < points.size(); i++) {
            Point a = points.get(i);
            // The last point is paired with itself, so a single-point line is tested as a dot.
            Point b = i + 1 < points.size() ? points.get(i + 1) : a;
            if (distanceToSegment(p, a, b) <= tolerance) {
                return true;
            }
        }
        return false;
    }

    private static float distanceToSegment(Point p, Point a, Point b) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float len2 = dx * dx + dy * dy;
        // t is p's projection onto ab, clamped to the segment, and a zero-length segment uses a.
        // Example: for a = (0,0), b = (10,0) and p = (15,3), t = 150/100 clamps to 1, giving a
        // distance of √(25+9) ≈ 5.83.
        float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2));
        float cx = a.x + t * dx - p.x, cy = a.y + t * dy - p.y;
        return (float) Math.sqrt(cx * cx + cy * cy);
    }
}
