/*
 * Checks the generated R class by reflection, in two independent tests. The first requires ids
 * that are unique across all types, have 0x7f as their top byte, and give each type its own
 * upper-16-bit block. The second requires each styleable index to select its R.attr id within its
 * array, and each array to be covered by its indexes.
 */
package com.lordanor.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueAndEachTypeKeepsToItsOwnBlock() throws Exception {
        // put returns the earlier name when an id repeats, which fails assertNull.
        Map<Integer, String> nameOfId = new HashMap<>();
        Map<String, Integer> blockOfType = new HashMap<>();
        Map<Integer, String> typeOfBlock = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int arrays and indexes, not ids, so getInt would reject its array
            // fields.
            if (type == R.styleable.class) {
                continue;
            }
            String typeName = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // For example, 0x7f0b0001 gives block 0x7f0b, and block >>> 8 gives 0x7f.
                int block = id >>> 16;
                String name = typeName + "." + field.getName();
                assertNull(name + " repeats an id", nameOfId.put(id, name));
                assertEquals(name + " is outside the package's ids", 0x7f, block >>> 8);
                // The first field of a type fixes its block, and the first type seen in a block
                // claims it, so a clash is caught in either direction.
                blockOfType.putIfAbsent(typeName, block);
                typeOfBlock.putIfAbsent(block, typeName);
                assertEquals(name + " leaves its type's block", blockOfType.get(typeName).intValue(), block);
                assertEquals(name + " sits in another type's block", typeName, typeOfBlock.get(block));
            }
        }
    }

    @Test
    public void eachIndexPointsAtItsAttrInItsSet() throws Exception {
        Map<String, Set<Integer>> indexesOfSet = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int.class) {
                // The limit of 2 splits at the first underscore only, so attribute names may
                // contain underscores but set names may not.
                String[] setAndAttr = field.getName().split("_", 2);
                int[] set = (int[]) R.styleable.class.getField(setAndAttr[0]).get(null);
                int index = field.getInt(null);
                assertEquals(field.getName(), R.attr.class.getField(setAndAttr[1]).getInt(null), set[index]);
                indexesOfSet.computeIfAbsent(setAndAttr[0], setName -> new HashSet<>()).add(index);
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                // Indexes are counted once each, so an array slot that no index field points at
                // leaves the count below the length.
                Set<Integer> indexes = indexesOfSet.getOrDefault(field.getName(), new HashSet<>());
                assertEquals(field.getName() + " has entries with no index", ((int[]) field.get(null)).length, indexes.size());
            }
        }
    }
}
