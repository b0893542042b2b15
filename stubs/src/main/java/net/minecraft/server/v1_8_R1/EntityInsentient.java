// Stand-in for Minecraft 1.8's EntityInsentient: a mob's attributes.
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityInsentient {
	private final Map<String, AttributeInstance> attributes = new HashMap<String, AttributeInstance>();

	public EntityInsentient() {
		// Only movement speed; real mobs have more.
		attributes.put(GenericAttributes.d, new AttributeInstance(0.225));
	}

	public AttributeInstance getAttributeInstance(String attribute) {
		return attributes.get(attribute);
	}
}
