/*
 * Fills the public x and y arrays with the integer vertices of a regular polygon on a circle. A
 * constructor sets the top vertex and the radius, then posOfPoint puts vertex 0 there and gets
 * each other vertex from nextPoint by its angle.
 */
package jacky.justin.superflashlight;

import android.graphics.Point;

class MyPolygon {

    public int[] x;
    public int[] y;

    private int startX;// 点的起始x坐标
    private int startY;// 点的起始Y坐标
    private int r;// 点到圆心的距离

    public MyPolygon(int bianshu){
        x = new int[bianshu];
        y = new int[bianshu];

        this.startX = ConstantUtil.CYCLE_POSITION_X - ConstantUtil.CYCLE_R2;
        this.startY = ConstantUtil.CYCLE_POSITION_Y - ConstantUtil.CYCLE_R1 - ConstantUtil.CYCLE_R2 - ConstantUtil.CYCLE_R2/3;
        // The center lies r below the start point, at (CYCLE_POSITION_X - CYCLE_R2,
        // CYCLE_POSITION_Y - CYCLE_R2); CYCLE_R2/3 truncates.
        this.r = ConstantUtil.CYCLE_R1 + ConstantUtil.CYCLE_R2/3;

        posOfPoint(x.length);
    }
    public MyPolygon(int[] x, int[] y){
        // The caller's arrays are kept, not copied, so posOfPoint overwrites their contents.
        this.x = x;
        this.y = y;

        this.startX = ConstantUtil.CYCLE_POSITION_X - ConstantUtil.CYCLE_R1;
        this.startY = ConstantUtil.CYCLE_POSITION_Y - ConstantUtil.CYCLE_R2 - ConstantUtil.CYCLE_R1;
        this.r = ConstantUtil.CYCLE_R1;

        posOfPoint(x.length);
    }

    /**
     * 获取每个点的位置
     * @param bianshu 边数
     */
    public void posOfPoint(int bianshu) {
        x[0] = startX;
        y[0] = startY;
        for (int i = 1; i < bianshu; i++) {
            Point point = nextPoint((2 * Math.PI / bianshu) * i);// 得到下一个点的位置
            x[i] = point.x;
            y[i] = point.y;
        }

    }

    /**
     * 根据起始点的位置和弧度算出下一个点的位置
     */
    public Point nextPoint(double arc) {
        Point point = new Point();
        // The center is r below (x[0], y[0]), so arc 0 gives the start point and larger arcs move
        // left first; for example, r=10 and arc=π/2 give (x[0]-10, y[0]+10).
        point.x = (int) (x[0] - r * Math.sin(arc));
        point.y = (int) (y[0] + r - r * Math.cos(arc));
        return point;
    }

}
