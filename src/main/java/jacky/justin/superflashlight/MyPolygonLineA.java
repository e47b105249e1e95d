/*
 * Computes the integer vertices of a regular polygon on a circle into the public x and y arrays.
 * Each constructor sets the top vertex and the radius, then posOfPoint fills vertex 0 and gets
 * every other vertex from nextPoint.
 */
package jacky.justin.superflashlight;

import android.graphics.Point;

class MyPolygonLineA {

    public int[] x;
    public int[] y;

    private int startX;// 点的起始x坐标
    private int startY;// 点的起始Y坐标
    private int r;// 点到圆心的距离

    public MyPolygonLineA(int bianshu,int savedLineA){
        x = new int[bianshu];
        y = new int[bianshu];

        // The radius grows by 4 * CYCLE_R1_LINEWIDTH for each savedLineA step. It must be set
        // before startY, which puts the top vertex r above the center (CYCLE_POSITION_X,
        // CYCLE_POSITION_Y).
        this.r = ConstantUtil.CYCLE_R1 + ConstantUtil.CYCLE_R1_LINEWIDTH*4*savedLineA;
        this.startX = ConstantUtil.CYCLE_POSITION_X ;
        this.startY = ConstantUtil.CYCLE_POSITION_Y - r;

        posOfPoint(x.length);
    }

    public MyPolygonLineA(int[] x, int[] y){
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
        // nextPoint reads x[0] and y[0], so they are set before this loop. With 4 sides it places
        // vertices at arcs π/2, π and 3π/2.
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
        point.x = (int) (x[0] - r * Math.sin(arc));
        point.y = (int) (y[0] + r - r * Math.cos(arc));
        return point;
    }

}
