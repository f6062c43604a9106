/*
 * Draws a wardrobe outline of five gray lines with eight square icons, seven of them tied by a
 * short line to a black dot on a wardrobe line, and reports a touch on an icon as an index from 0
 * to 7. init, run by every constructor, scales the bitmaps, builds the paints and fixes x
 * coordinates from the screen width. onSizeChanged then sets y coordinates from the view height
 * and places dots along paths with PathMeasure, changing the shared Point fields. onDraw and
 * onTouchEvent only read those fields, so both follow the last size change.
 */
package com.dorrerex.guanzhi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrerex.guanzhi.R;

import miaoyongjun.autil.utils.DensityUtil;

/**
 * 衣橱视图
 */

public class WardrobeView extends View {
    /**
     * linePaint strokes every line at 1 dp; circlePaint fills the black dots.
     */
    Paint linePaint,circlePaint;   //画笔
    /**
     * Corners of the outline: each x is fixed in init from the screen width, and each y except
     * topPoint's, which stays 0, is set in onSizeChanged as a fraction of the view height.
     */
    Point topPoint,leftPoint,leftBottomPoint,rightBottomPoint,rightPoint,bottomPoint;    //衣橱线交点以及两个窗户交点
    /**
     * Each DotPoint sits on a line and its partner Point is the center of an icon offset from it;
     * changqunPoint alone has no dot.
     */
    Point daunxiuDotPoint,daunxiuPoint,qunziDotPoint,qunziPoint,
            changqunPoint,morePoint,moreDotPoint,jiakeDotPoint,jiakePoint,
            centerOnePoint,centerTwoPoint,centerThreePoint,
            centerOneDotPoint,centerTwoDotPoint,centerThreeDotPoint;   //NormalPoint黑点图片位置   DotPoint黑点位置

    /**
     * smallSize, middleSize and largeSize are 48, 56 and 72 dp in pixels and give the edge length
     * of the square icons.
     */
    int width,height,smallSize,middleSize,largeSize; //分别为view的宽高,小尺寸，中尺寸，大尺寸
    int blackDotRadius; //黑点半径
    Path daunxiuPath,jiakePath,centerPath; //线

    /**
     * Every bitmap is square, so drawing and hit testing use getWidth for both axes.
     */
    Bitmap yifuBitmap,qunziBitmap,changqunBitmap,moreBitmap,jiakeBitmap,oneBitmap,twoBitmap,threeBitmap; //小图片

    /**
     * Replaces any earlier listener; with null, touches on icons do nothing.
     */
    public void setOnBitmapClick(onBitmapClick onBitmapClick) {
        this.onBitmapClick = onBitmapClick;
    }

    onBitmapClick onBitmapClick; //图片点击事件

    /**
     *   图片点击事件
     */
    public interface onBitmapClick
    {
        void call(int index);
    }
    public WardrobeView(Context context) {
        super(context);
        init(context);
    }

    public WardrobeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WardrobeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * The three sizes are computed first because getFactoryBitmap scales to them.
     */
    void init(Context context) {
        //获取各个尺寸
        smallSize = DensityUtil.dip2px(context,48);
        middleSize = DensityUtil.dip2px(context,56);
        largeSize = DensityUtil.dip2px(context,72);
        //解析图片
        yifuBitmap = getFactoryBitmap(yifuBitmap,smallSize, R.drawable.yichu_txue);
        qunziBitmap =getFactoryBitmap(qunziBitmap,smallSize, R.drawable.yichu_qunzi);
        changqunBitmap = getFactoryBitmap(changqunBitmap,largeSize, R.drawable.yichu_lianyiqun);
        moreBitmap = getFactoryBitmap(moreBitmap,smallSize, R.drawable.yichu_qita);
        jiakeBitmap = getFactoryBitmap(jiakeBitmap,middleSize, R.drawable.yichu_waitao);
        oneBitmap = getFactoryBitmap(oneBitmap,middleSize, R.drawable.yichu_chenshan);
        twoBitmap = getFactoryBitmap(twoBitmap,largeSize, R.drawable.yichu_dayi);
        threeBitmap = getFactoryBitmap(threeBitmap,middleSize, R.drawable.yichu_kuzi);

        blackDotRadius = DensityUtil.dip2px(context,5);

        linePaint = new Paint();
        linePaint.setStrokeWidth(DensityUtil.dip2px(context,1));
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint();
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        //初始化点坐标
        topPoint = new Point((int) (DensityUtil.getScreenW(context)  * 0.24f), 0);
        leftPoint = new Point();
        leftPoint.x = 0;
        leftBottomPoint = new Point();
        leftBottomPoint.x = 0;
        rightPoint = new Point();
        rightPoint.x = DensityUtil.getScreenW(context);
        rightBottomPoint = new Point();
        rightBottomPoint.x = (int) (DensityUtil.getScreenW(context) * 0.99f);
        bottomPoint = new Point();
        // Example on a 1080 px wide screen: topPoint.x is 259 (259.2 truncated),
        // rightBottomPoint.x 1069 and bottomPoint.x 270.
        bottomPoint.x = DensityUtil.getScreenW(context) / 4;

        daunxiuPath = new Path();
        daunxiuDotPoint = new Point();
        daunxiuPoint = new Point();
        qunziDotPoint = new Point();
        qunziPoint = new Point();
        // This dot shares topPoint's x; its y is set to half the view height in onSizeChanged.
        qunziDotPoint.x = topPoint.x;
        changqunPoint = new Point();

        morePoint = new Point();
        moreDotPoint = new Point();

        jiakePath = new Path();
        jiakeDotPoint = new Point();
        jiakePoint = new Point();

        centerPath = new Path();
        centerOneDotPoint = new Point();
        centerTwoDotPoint = new Point();
        centerThreeDotPoint = new Point();
        centerOnePoint = new Point();
        centerTwoPoint = new Point();
        centerThreePoint = new Point();

    }

    /**
     * 获取缩放后的图片
     * @param bitmap 目标图片
     * @param size 设置的宽、高
     * @param draw 加载的图片
     * @return 缩放后的图片
     */
    Bitmap getFactoryBitmap(Bitmap bitmap, int size, int draw) {

        // Decodes the resource at full size, then stretches it to size by size pixels, so a
        // non-square drawable loses its aspect ratio.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), draw) , size, size, true);
    }

    /**
     * 获取高宽，再根据比例，设置各个点位置
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Example with height 1000: leftPoint.y 260, rightPoint.y 140, rightBottomPoint.y 800,
        // leftBottomPoint.y and bottomPoint.y 1000.
        leftPoint.y = (int) (height  * 0.26f);
        leftBottomPoint.y = height;
        bottomPoint.y = height;
        rightPoint.y = (int) (height  * 0.14f);
        rightBottomPoint.y = (int) (height * 0.8f);

        //导入线，获取线黑点位置，再获取图片按钮位置
        daunxiuPath.reset();
        // The path is reset just above because onSizeChanged can run more than once; otherwise the
        // old segment stays as the first contour, which PathMeasure would measure instead.
        daunxiuPath.moveTo(leftPoint.x, leftPoint.y);
        daunxiuPath.lineTo(rightPoint.x, rightPoint.y);
        // The field is replaced by a new Point; for (0,260) to (1080,140) the midpoint is
        // (540,200), and the icon center lands 24 dp left of it and 40 dp below.
        daunxiuDotPoint = getLinePathPoint(daunxiuPath);
        daunxiuPoint.x = daunxiuDotPoint.x - DensityUtil.dip2px(getContext(), 24);
        daunxiuPoint.y = daunxiuDotPoint.y + DensityUtil.dip2px(getContext(), 40);
        //裙子按钮的位置
        qunziDotPoint.y = height / 2;
        qunziPoint.x = qunziDotPoint.x - DensityUtil.dip2px(getContext(), 40);
        qunziPoint.y = qunziDotPoint.y - DensityUtil.dip2px(getContext(), 24);
        //连衣裙按钮
        changqunPoint.x = topPoint.x - largeSize / 2;
        // Seven eighths of the height, 875 for a height of 1000, centered horizontally on
        // topPoint.
        changqunPoint.y = height - height / 8;
        //其他按钮，黑点和位置
        moreDotPoint.x = rightBottomPoint.x;
        moreDotPoint.y = rightBottomPoint.y;
        // The corner rightBottomPoint is itself the dot, and the icon sits 40 dp up and left of
        // it.
        morePoint.x = rightBottomPoint.x - DensityUtil.dip2px(getContext(), 40);
        morePoint.y = rightBottomPoint.y - DensityUtil.dip2px(getContext(), 40);
        //导入外套点位置
        jiakePath.reset();
        jiakePath.moveTo(leftBottomPoint.x, leftBottomPoint.y);
        jiakePath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        // With the 1080 by 1000 example this dot is near (534,900), the middle of the lower window
        // line.
        jiakeDotPoint = getLinePathPoint(jiakePath);
        jiakePoint.x = jiakeDotPoint.x + DensityUtil.dip2px(getContext(), 8);
        jiakePoint.y = jiakeDotPoint.y - DensityUtil.dip2px(getContext(), 40);
        //导入中间的线，各个按钮位置
        centerPath.reset();
        centerPath.moveTo(rightPoint.x, rightPoint.y);
        centerPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        // Dots at 30, 45 and 60 percent of the way from rightPoint to leftBottomPoint; in the
        // example the first is about (756,398) and the second about (594,527).
        centerOneDotPoint = getLinePathPoint(centerPath,0.3f);
        centerTwoDotPoint = getLinePathPoint(centerPath,0.45f);
        centerThreeDotPoint = getLinePathPoint(centerPath,0.6f);

        centerOnePoint.x = centerOneDotPoint.x - DensityUtil.dip2px(getContext(), 40);
        centerOnePoint.y=centerOneDotPoint.y - DensityUtil.dip2px(getContext(), 40);
        // The second icon sits 80 dp right of its dot at the same height, farther out than the 40
        // dp diagonal offsets of the first and third.
        centerTwoPoint.x= centerTwoDotPoint.x + DensityUtil.dip2px(getContext(), 80);
        centerTwoPoint.y= centerTwoDotPoint.y ;
        centerThreePoint.x= centerThreeDotPoint.x + DensityUtil.dip2px(getContext(), 40);
        centerThreePoint.y= centerThreeDotPoint.y + DensityUtil.dip2px(getContext(), 40);

    }

    /**
     * 获取线中间值位置
     */
    Point getLinePathPoint(Path path) {
      return  getLinePathPoint(path, 0.5f);
    }
    /**
     * 获取线某个比例位置，根据比例，获取坐标，
     */
    Point getLinePathPoint(Path path , float scale) {
        float[] point = new float[2];
        float[] tan = new float[2];
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // scale is a fraction of the path length from its start; PathMeasure pins the distance to
        // the range 0 to length, and the float position is truncated to int.
        pathMeasure.getPosTan(pathMeasure.getLength() * scale, point, tan);
        Point midPoint = new Point((int) point[0], (int) point[1]);
        return midPoint;
    }

    /**
     * 根据索引点，点的坐标，图片，绘制连线， 绘制黑点，绘制图片按钮
     */
    void drawCircleAndBitmap(Canvas canvas,Point dotPoint,Point normalPoint,Bitmap bitmap) {
        // Line, then dot, then bitmap, so the icon covers the end of its connecting line.
        canvas.drawLine(dotPoint.x , dotPoint.y, normalPoint.x, normalPoint.y, linePaint);
        canvas.drawCircle(dotPoint.x, dotPoint.y, blackDotRadius, circlePaint);
        // Subtracting half the width on both axes centers the square bitmap on normalPoint.
        canvas.drawBitmap(bitmap, normalPoint.x - bitmap.getWidth() / 2,
                normalPoint.y - bitmap.getWidth() / 2, null);
    }

    /**
     * 绘制衣橱  线和 小图标
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制五根线，线绘制完成再绘制图片
        canvas.drawLine(topPoint.x, topPoint.y, leftPoint.x, leftPoint.y, linePaint);
        canvas.drawLine(topPoint.x, topPoint.y, bottomPoint.x, bottomPoint.y, linePaint);
        //绘制窗户线
        canvas.drawLine(leftPoint.x, leftPoint.y, rightPoint.x, rightPoint.y, linePaint);
        canvas.drawLine(leftBottomPoint.x, leftBottomPoint.y, rightBottomPoint.x, rightBottomPoint.y, linePaint);
        //绘制中线
        canvas.drawLine(rightPoint.x, rightPoint.y, leftBottomPoint.x, leftBottomPoint.y, linePaint);
        //绘制黑点，绘制图片按钮
        drawCircleAndBitmap(canvas, daunxiuDotPoint, daunxiuPoint, yifuBitmap);//绘制短袖
        // Icons come after all five lines, so they are painted over them.
        drawCircleAndBitmap(canvas, qunziDotPoint, qunziPoint, qunziBitmap);//绘制裙子
        drawCircleAndBitmap(canvas, moreDotPoint, morePoint, moreBitmap);//绘制其他
        drawCircleAndBitmap(canvas, jiakeDotPoint, jiakePoint, jiakeBitmap);//绘制夹克
        //绘制连衣裙
        canvas.drawBitmap(changqunBitmap, changqunPoint.x - changqunBitmap.getWidth() / 2,
                changqunPoint.y - changqunBitmap.getWidth() / 2, null);

        // The dress icon just above is drawn alone, with no dot or connecting line, centered on
        // changqunPoint.
        drawCircleAndBitmap(canvas, centerOneDotPoint, centerOnePoint, oneBitmap);
        drawCircleAndBitmap(canvas, centerTwoDotPoint, centerTwoPoint, twoBitmap);
        drawCircleAndBitmap(canvas, centerThreeDotPoint, centerThreePoint, threeBitmap);
    }

    /**
     * 图片点击事件，根据点击的图片回调对应的索引 0-7
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //裙子
        if (inRangeOfBitmap(qunziPoint, qunziBitmap, event)) {
            // Icons are tested in this order and only the first hit fires, so where icons overlap
            // the earlier one wins.
            if(onBitmapClick!=null){
                onBitmapClick.call(2);
            }
        }
        //连衣裙
        else  if (inRangeOfBitmap(changqunPoint, changqunBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(5);
            }
        }
        //短袖
        else  if (inRangeOfBitmap(daunxiuPoint, yifuBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(0);
            }
        }
        //衬衫
        else if (inRangeOfBitmap(centerOnePoint, oneBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(1);
            }
        }
        //大衣
        else  if (inRangeOfBitmap(centerTwoPoint, twoBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(3);
            }
        }
        //裤子
        else  if (inRangeOfBitmap(centerThreePoint, threeBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(4);
            }

        }
        //外套
        else if (inRangeOfBitmap(jiakePoint , jiakeBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(6);
            }

        }
        //其他
        else if (inRangeOfBitmap(morePoint, moreBitmap, event)) {
            if(onBitmapClick!=null){
                onBitmapClick.call(7);
            }
        }
        // The callback fires for each event of any action inside an icon; the result of super,
        // true only for a clickable or long-clickable view, decides whether the rest of the
        // gesture after ACTION_DOWN reaches this view.
        return super.onTouchEvent(event);
    }

    /**
     * 图片点击范围
     * @param normalPoint 图片中心位置
     * @param bitmap 小图片
     * @param ev 点击事件
     * @return 是否点击在图片范围内
     */
    private boolean inRangeOfBitmap(Point normalPoint, Bitmap bitmap, MotionEvent ev) {
        // Bounds are strict, so edge pixels miss; a 144 px icon centered at (500,300) is hit when
        // 428 < x < 572 and 228 < y < 372.
        int left = normalPoint.x - bitmap.getWidth() / 2;
        int top = normalPoint.y - bitmap.getWidth() / 2;
        if ( ev.getX()>left && ev.getY()>top
                && ev.getX() < normalPoint.x + bitmap.getWidth() / 2
                && ev.getY() < normalPoint.y + bitmap.getWidth() / 2) {
            return true;
        }
        return false;
    }
}
