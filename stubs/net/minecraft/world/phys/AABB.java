// Stand-in for the game: a box in the world.
package net.minecraft.world.phys;

public class AABB {
    private final double x1, y1, z1, x2, y2, z2;

    /**
     * Unlike the game, corners are kept unsorted.
     */
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.x1 = x1; this.y1 = y1; this.z1 = z1; this.x2 = x2; this.y2 = y2; this.z2 = z2;
    }

    public boolean m_82390_(Vec3 p) {
        return p.f_82479_ >= x1 && p.f_82479_ < x2 && p.f_82480_ >= y1 && p.f_82480_ < y2 && p.f_82481_ >= z1 && p.f_82481_ < z2;
    }
}
