// Stand-in for the QuickItemDecoration ItemDecorationConfig, written from this app's calls.
package com.jarvislau.quickitemdecoration;

public class ItemDecorationConfig {

    ItemDivider itemDivider = new ItemDivider();

    public ItemDecorationConfig create() {
        return this;
    }

    public ItemDecorationConfig setItemDivider(ItemDivider itemDivider) {
        this.itemDivider = itemDivider;
        return this;
    }

    public ItemDecorationConfig build() {
        return this;
    }

    public static class GlobalConfig {

        final ItemDecorationConfig config;

        private GlobalConfig(ItemDecorationConfig config) {
            this.config = config;
        }

        public static GlobalConfig getInstance(ItemDecorationConfig config) {
            return new GlobalConfig(config);
        }
    }
}
