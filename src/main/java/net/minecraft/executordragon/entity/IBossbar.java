/*
 * What a boss reports to its boss bar: name, health, colour, stamina, mood and damage.
 */
package net.minecraft.executordragon.entity;

import net.minecraft.network.chat.Component;

public interface IBossbar {

    Component getBossBarName();

    float getBossBarMaxHealth();

    float getBossBarCurrentHealth();

    int[] getBossBarColor();

    boolean canRenderStamina();

    float getStamina();

    float getMaxStamina();

    int getMood();

    String getMoodTranslationKey();

    float getLastDamage();

    void setLastDamage(float v);

    int getHurtTimer();

    void setHurtTimer(int t);
}
