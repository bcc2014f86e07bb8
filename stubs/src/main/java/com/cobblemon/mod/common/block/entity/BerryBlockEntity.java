package com.cobblemon.mod.common.block.entity;

import com.cobblemon.mod.common.api.berry.Berries;
import com.cobblemon.mod.common.api.berry.Berry;
import com.cobblemon.mod.common.api.berry.GrowthPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import net.minecraft.class_2960;

/**
 * Stand-in for Cobblemon's berry block entity, with the members that BlockBerryEntityMixin shadows
 * and overwrites: the planted berry, and for each growth point the berry grown there and a hex
 * digit naming the planted berry's growth point it sits on.
 */
public class BerryBlockEntity {
    private final class_2960 berryIdentifier;
    private String growthPointSequence = "";
    private final ArrayList<class_2960> growthPoints = new ArrayList<>();

    public BerryBlockEntity(class_2960 berryIdentifier) {
        this.berryIdentifier = berryIdentifier;
    }

    public Berry berry() {
        return Berries.INSTANCE.getByIdentifier(berryIdentifier);
    }

    public class_2960 getBerryIdentifier() {
        return berryIdentifier;
    }

    /** Pairs each grown berry with the growth point its digit names; the mixin replaces it. */
    public final List<Pair<Berry, GrowthPoint>> berryAndGrowthPoint$common() {
        Berry base = berry();
        List<Pair<Berry, GrowthPoint>> pairs = new ArrayList<>();
        for (int index = 0; base != null && index < growthPoints.size(); index++) {
            Berry berry = Berries.INSTANCE.getByIdentifier(growthPoints.get(index));
            if (berry != null) {
                pairs.add(new Pair<>(berry, base.getGrowthPoints()[Character.digit(growthPointSequence.charAt(index), 16)]));
            }
        }
        return pairs;
    }
}
