/*
 * Tests the berry-and-growth-point overwrite of BlockBerryEntityMixin by building the mixin class
 * directly, with its base-berry methods overridden and its private fields set by reflection, then
 * comparing the pairs it returns. The berries are registered in the shared Berries registry when
 * the class loads.
 */
package gg.veldator.client.fabric.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.api.berry.Berries;
import com.cobblemon.mod.common.api.berry.Berry;
import com.cobblemon.mod.common.api.berry.GrowthPoint;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class BlockBerryEntityMixinTest {
    /**
     * These are two separate instances, so an asserted pair shows which index was chosen.
     */
    private static final GrowthPoint[] POINTS = {new GrowthPoint(), new GrowthPoint()};
    private static final Berry ORAN = register("cobblemon:oran_berry", POINTS);
    private static final Berry CHERI = register("cobblemon:cheri_berry");

    private static Berry register(String identifier, GrowthPoint... points) {
        Berry berry = new Berry(class_2960.method_60654(identifier), points);
        Berries.INSTANCE.register(berry);
        return berry;
    }

    /** Runs the overwrite on an entity holding the base berry and the two shadowed fields. */
    private static List<Pair<Berry, GrowthPoint>> pairs(Berry base, String sequence, String... growthPoints) throws Exception {
        BlockBerryEntityMixin entity = new BlockBerryEntityMixin() {
            @Override
            public Berry berry() {
                return base;
            }

            @Override
            public class_2960 getBerryIdentifier() {
                return base.getIdentifier();
            }
        };
        ArrayList<class_2960> identifiers = new ArrayList<>();
        for (String identifier : growthPoints) {
            identifiers.add(class_2960.method_60654(identifier));
        }
        set(entity, "growthPointSequence", sequence);
        set(entity, "growthPoints", identifiers);
        return entity.berryAndGrowthPoint$common();
    }

    private static void set(Object entity, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on the mixin class itself, and setAccessible
        // lets private ones be written.
        Field field = BlockBerryEntityMixin.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(entity, value);
    }

    @Test
    void pairsEachBerryWithTheGrowthPointItsDigitNamesSkippingDigitsPastTheEnd() throws Exception {
        // Cheri takes digit 1, giving POINTS[1]. For oran, 2 and a (10) are past the two points
        // and are skipped, so it takes 0, giving POINTS[0].
        assertEquals(List.of(new Pair<>(CHERI, POINTS[1]), new Pair<>(ORAN, POINTS[0])),
                     pairs(ORAN, "12a0", "cobblemon:cheri_berry", "cobblemon:oran_berry"));
    }

    @Test
    void noBaseBerryGivesNoPairs() throws Exception {
        // berry() returns null, so no growth point is looked at.
        assertEquals(List.of(), pairs(null, "0", "cobblemon:cheri_berry"));
    }

    @Test
    void aGrowthPointWithNoRegisteredBerryAddsNoPairButUsesUpItsDigit() throws Exception {
        // The unknown berry uses up 0 without adding a pair, so cheri gets 1, giving POINTS[1].
        assertEquals(List.of(new Pair<>(CHERI, POINTS[1])), pairs(ORAN, "01", "cobblemon:unknown_berry", "cobblemon:cheri_berry"));
    }
}
