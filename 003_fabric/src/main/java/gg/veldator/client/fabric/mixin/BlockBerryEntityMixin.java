/*
 * Replaces the berry block entity's berryAndGrowthPoint$common so each stored growth-point
 * identifier is paired with one of the base berry's growth points. Characters of
 * growthPointSequence are read as hex digits. Those whose value reaches the base berry's
 * growth-point count are dropped before pairing, and the remaining digits then pick which growth
 * point each identifier gets.
 */
package gg.veldator.client.fabric.mixin;

import com.cobblemon.mod.common.api.berry.Berries;
import com.cobblemon.mod.common.api.berry.Berry;
import com.cobblemon.mod.common.api.berry.GrowthPoint;
import com.cobblemon.mod.common.block.entity.BerryBlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BerryBlockEntity.class)
public abstract class BlockBerryEntityMixin {

    @Shadow public abstract Berry berry();

    @Shadow public abstract class_2960 getBerryIdentifier();

    @Shadow private String growthPointSequence;

    @Final
    @Shadow
    private ArrayList<class_2960> growthPoints;

    /**
     * @reason Skip sequence entries whose index is not below the base berry's number of growth points.
     */

    @NotNull
    @Overwrite(remap = false)
    public final List<Pair<Berry, GrowthPoint>> berryAndGrowthPoint$common() {
        Berry baseBerry = this.berry();
        if (baseBerry == null) {
            // With no base berry there is nothing to pair against, so an empty list is returned.
            return Collections.emptyList();
        } else {
            char[] sequenceChars = this.growthPointSequence.toCharArray();
            List<Character> sequenceIndices = new ArrayList<>();

            for(char c : sequenceChars) {
                int digit = Character.digit(c, 16);
                // For example, with four growth points, the sequence "1a3" keeps '1' and '3' and
                // drops 'a', whose value is 10.
                if (digit < baseBerry.getGrowthPoints().length) {
                    sequenceIndices.add(c);
                }
            }

            List<Pair<Berry, GrowthPoint>> berryPoints = new ArrayList<>();

            // Pairs are made by position after filtering and stop at the shorter list. Identifiers
            // with no registered berry are skipped, but they still use up their sequence entry.
            for(int index = 0; index < this.growthPoints.size() && index < sequenceIndices.size(); ++index) {
                class_2960 identifier = this.growthPoints.get(index);
                Berry berry = Berries.INSTANCE.getByIdentifier(identifier);
                if (berry != null) {
                    char c = sequenceIndices.get(index);
                    int sequenceIndexHex = Character.digit(c, 16);
                    GrowthPoint growthPoint = baseBerry.getGrowthPoints()[sequenceIndexHex];

                    berryPoints.add(new Pair<>(berry, growthPoint));
                }
            }

            return berryPoints;
        }
    }
}
