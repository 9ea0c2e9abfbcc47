/*
 * Defines a gravity-free boss driven by BossBase's per-side tick methods. On the server, each tick
 * pushes a full-health, rainbow-coloured entry to BossBarManager. It then advances three
 * independent counters that periodically send a random translated taunt to every player, fire a
 * lightning barrage, and play a growl. A barrage scatters a random number of strike points over a
 * wide square around the boss and snaps each to the surface or to a grounded living entity there.
 * Each point is queued as a LightningEffect in BossManager and has nearby entities cleared through
 * RemoveUtil. The IBossbar getters report constant full health and a time-cycled colour, while
 * stamina, mood and damage stay at zero or are ignored.
 */
package net.minecraft.executordragon.client.render;

import java.awt.Color;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.executordragon.Executordragon;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.client.NoEntity.BossBase;
import net.minecraft.executordragon.client.NoEntity.BossManager;
import net.minecraft.executordragon.client.NoEntity.LightningEffect;
import net.minecraft.executordragon.entity.IBossbar;
import net.minecraft.executordragon.util.RemoveUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ExecutordragonLogic extends BossBase implements IBossbar {

    private static final double BOSS_WIDTH = 1.8;
    private static final double BOSS_HEIGHT = 1.8;
    private static final double EYE_HEIGHT = 1.6;
    private static final String BOSS_NAME = "ExecutorDragon";
    private static final float MAX_HEALTH = 1_000_000_000f;

    /**
     * Intervals count tickServer calls; a timer fires on the call where it reaches its interval
     * and then resets, so taunts come every 50th call, barrages every 30th and growls every 200th.
     */
    private static final int TAUNT_INTERVAL = 50;
    private int tauntTimer = 0;
    private final Random random = new Random();
    private static final String[] TAUNT_KEYS = {
            "dialog.executordragon.taunt.0",
            "dialog.executordragon.taunt.1",
            "dialog.executordragon.taunt.2",
            "dialog.executordragon.taunt.3",
            "dialog.executordragon.taunt.4",
            "dialog.executordragon.taunt.5"
    };

    private static final int LIGHTNING_INTERVAL = 30;

    private static final double ATTACK_RANGE = 30.0;
    private static final double BARRAGE_SIZE = 2000.0;
    private static final int BARRAGE_COUNT_MIN = 1200;
    private static final int BARRAGE_COUNT_MAX = 2000;
    private static final double CLEAR_RADIUS = 5.0;

    private int lightningTimer = 0;

    private static final int GROWL_INTERVAL = 200;
    private int growlTimer = 0;

    public ExecutordragonLogic(Vec3 pos, float rotX, float rotY, Level level) {
        super(pos, rotX, rotY, level);
        this.noGravity = true;
        // The boss event is built once here; tickServer only touches it when it is non-null.
        this.bossEvent = createBossEvent();
    }

    @Override
    public double getBossWidth() { return BOSS_WIDTH; }

    @Override
    public double getBossHeight() { return BOSS_HEIGHT; }

    @Override
    public double getEyeHeight() { return EYE_HEIGHT; }

    @Override
    public float getMovementSpeed() { return 0.0f; }

    @Override
    public String getBossName() { return BOSS_NAME; }

    @Override
    protected void tickServer() {


        if (this.bossEvent != null) {
            this.bossEvent.m_142711_(1.0f);
        }
        // A fresh BossBarData keyed by this boss's id is sent on every server tick, so the manager
        // always holds the latest colour; current and max health are equal, keeping the bar full.
        BossBarData data = new BossBarData(this.id);
        data.name = BOSS_NAME;
        data.currentHealth = MAX_HEALTH;
        data.maxHealth = MAX_HEALTH;
        data.rgb = getBossBarColor();
        data.rainbowMode = true;
        BossBarManager.getInstance().updateBar(data);
        BossBarManager.getInstance().onUpdate();

        // Each side advances tickCount in its own tick method, here after the bar update and on
        // the client with nothing else.
        this.tickCount++;

        this.tauntTimer++;
        if (this.tauntTimer >= TAUNT_INTERVAL) {
            this.tauntTimer = 0;
            // nextInt(6) picks one of the six keys with equal odds, and the text is resolved per
            // player from the translation key.
            String key = TAUNT_KEYS[this.random.nextInt(TAUNT_KEYS.length)];
            broadcastDialog(key);
        }

        this.lightningTimer++;
        if (this.lightningTimer >= LIGHTNING_INTERVAL) {
            this.lightningTimer = 0;
            doLightningStrike();
        }

        this.growlTimer++;
        if (this.growlTimer >= GROWL_INTERVAL) {
            this.growlTimer = 0;
            playSoundToAll(Executordragon.DRAGON_GROWL.get());
        }
    }

    @Override
    protected void tickClient() {

        this.tickCount++;
    }

    @Nullable
    @Override
    public SoundEvent getMusic() { return null; }

    @Override
    public boolean canPlayMusic() { return false; }

    @Override
    public Component getBossBarName() { return Component.m_237113_(BOSS_NAME); }

    @Override
    public float getBossBarMaxHealth() { return MAX_HEALTH; }

    @Override
    public float getBossBarCurrentHealth() { return MAX_HEALTH; }

    @Override
    public int[] getBossBarColor() {
        // Hue cycles once every 6000 ms of wall-clock time, so 1500 ms into a cycle gives hue
        // 0.25; HSBtoRGB packs the colour as 0xAARRGGBB, and the shifts and masks split out red,
        // green and blue as 0–255 values.
        float hue = (System.currentTimeMillis() % 6000L) / 6000f;
        int rgb = Color.HSBtoRGB(hue, 1.0f, 1.0f);
        return new int[]{ (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF };
    }

    @Override
    public boolean canRenderStamina() { return false; }

    @Override
    public float getStamina() { return 0; }

    @Override
    public float getMaxStamina() { return 0; }

    @Override
    public int getMood() { return 0; }

    @Override
    public String getMoodTranslationKey() { return ""; }

    @Override
    public float getLastDamage() { return 0; }

    /**
     * Damage and hurt-timer setters discard their input, so the matching getters always return
     * zero.
     */
    @Override
    public void setLastDamage(float v) {  }

    @Override
    public int getHurtTimer() { return 0; }

    @Override
    public void setHurtTimer(int t) {  }

    public void broadcastDialog(String langKey) {
        // Returns early when there is no level or m_5776_ reports true, so messages are only sent
        // from the other side.
        if (level() == null || level().m_5776_()) return;
        Component msg = Component.m_237115_(langKey);
        List<ServerPlayer> players = level().m_7654_().m_6846_().m_11314_();
        for (ServerPlayer player : players) {
            player.m_213846_(msg);
        }
    }

    private void playSoundToAll(SoundEvent sound) {
        if (level() == null || level().m_5776_()) return;
        // The pattern binding supplies the ServerLevel needed to reach the player list; every
        // player in it gets the sound in the HOSTILE category.
        if (!(level() instanceof ServerLevel serverLevel)) return;
        for (ServerPlayer player : serverLevel.m_7654_().m_6846_().m_11314_()) {
            player.m_6330_(sound, SoundSource.HOSTILE, 10.0f, 1.0f);
        }
    }

    private void doLightningStrike() {
        if (level() == null || level().m_5776_()) return;
        if (!(level() instanceof ServerLevel serverLevel)) return;

        Vec3 bossPos = pos();
        // nextInt(801) yields 0 to 800, so count falls between 1200 and 2000 inclusive.
        int count = BARRAGE_COUNT_MIN + this.random.nextInt(BARRAGE_COUNT_MAX - BARRAGE_COUNT_MIN + 1);

        // About three barrages in ten also play the flap sound, once, before any strikes are
        // placed.
        if (this.random.nextFloat() < 0.3f) {
            playSoundToAll(Executordragon.DRAGON_FLAP.get());
        }

        for (int i = 0; i < count; i++) {
            // Each offset lies in [-1000, 1000), so strikes spread over a square BARRAGE_SIZE wide
            // around the boss position.
            double rx = bossPos.f_82479_ + (this.random.nextDouble() - 0.5) * BARRAGE_SIZE;
            double rz = bossPos.f_82481_ + (this.random.nextDouble() - 0.5) * BARRAGE_SIZE;
            int groundY = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) rx, (int) rz);
            Vec3 strikePos = new Vec3(rx, groundY, rz);

            // 在落雷位置附近检测距Boss 30格内的地面实体，若有则落到实体脚下
            AABB checkBox = new AABB(rx - 1, groundY - 1, rz - 1, rx + 1, groundY + 3, rz + 1);
            // The filter keeps only entities on the ground within ATTACK_RANGE of the boss, comparing
            // squared distances; the box is 2 by 4 by 2 blocks, from one below the surface
            // to three above.
            List<LivingEntity> entities = serverLevel.m_6443_(
                    LivingEntity.class,
                    checkBox,
                    entity -> entity.m_20096_() && entity.m_20238_(bossPos) <= ATTACK_RANGE * ATTACK_RANGE
            );
            if (!entities.isEmpty()) {
                // When several entities match, one is chosen at random and the strike moves to its
                // position instead of the surface point.
                LivingEntity target = entities.get(this.random.nextInt(entities.size()));
                strikePos = target.m_20182_();
            }

            // Each strike is queued on the shared BossManager list with the value 10 and its own
            // random seed.
            BossManager.getInstance().lightningEffects.add(new LightningEffect(strikePos, 10, this.random.nextLong()));

            // Every strike, whether it found a target or not, passes RemoveUtil a CLEAR_RADIUS of
            // 5 around the strike point and a one-entry name list.
            RemoveUtil.deleteEntitiesInRadius(level(), strikePos, CLEAR_RADIUS, new String[]{
                "net.minecraft.witherzilla2"
            });
        }
    }
}
