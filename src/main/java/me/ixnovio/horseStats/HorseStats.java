/*
 * Lets players inspect and change the horse they are looking at, through the /horse command, and
 * hands out a tracker item with /hw. Right-clicking a horse while holding that item prints a
 * summary of its stats. Each /horse subcommand finds its target through getEntitys, which keeps
 * only nearby horses that pass the view-cone test in getLookingAt, and then acts on the first one
 * returned. Jump strength is turned into blocks with a fixed quadratic and back again with its
 * positive root. Speed is read and written on a server-internal attribute through getHorseSpeed
 * and setHorseSpeed. The tracker's material comes from the "horseItem" key of the config named
 * "config", which both /hw and the right-click handler read.
 */
package me.ixnovio.horseStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R1.AttributeInstance;
import net.minecraft.server.v1_8_R1.EntityInsentient;
import net.minecraft.server.v1_8_R1.GenericAttributes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * One instance is the plugin, its own event listener and the tab completer for its commands, so
 * there is no other object and no shared state beyond the config.
 */
public class HorseStats extends JavaPlugin implements Listener, TabCompleter {

	/**
	 * The plugin is given to ConfigManager before the "config" configuration is added; the /hw
	 * command and the right-click handler later read "horseItem" from it.
	 */
	public void onEnable() {
		ConfigManager.setPlugin(this);
		ConfigManager.addConfig("config");
		Bukkit.getLogger().info(ChatColor.GRAY + "HorseStats is loaded");
		// Passing this as both listener and plugin registers the two @EventHandler methods of this
		// class for as long as the plugin is enabled.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Completes the second word for the set colour, mark and variant subcommands, and the first
	 * word for the subcommand list; every branch returns its matches sorted alphabetically.
	 */
	public List<String> onTabComplete(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// args[0] is read before args.length is checked, so the subcommand tests come first in
		// each condition. The prefix match ignores case: "/horse setcolour b" offers BLACK and
		// BROWN.
		if (cmd.getName().equalsIgnoreCase("horse") && (args[0].equalsIgnoreCase("setcolour") || args[0].equalsIgnoreCase("setcolor")) && (args.length == 2)) {
			ArrayList<String> horseColours = new ArrayList<String>();
			if (args[1].equals("")) {
				for (Horse.Color colour : Horse.Color.values()) {
					horseColours.add(colour.toString());
				}
			} else {
				for (Horse.Color colour : Horse.Color.values()) {
					if (colour.toString().toLowerCase().startsWith(args[1].toLowerCase())) {
						horseColours.add(colour.toString());
					}
				}
			}
			// Sorting makes the suggestions appear alphabetically rather than in the enum's
			// declaration order.
			Collections.sort(horseColours);
			return horseColours;
		} else if (cmd.getName().equalsIgnoreCase("horse") && (args[0].equalsIgnoreCase("setmark") || args[0].equalsIgnoreCase("setstyle")) && (args.length == 2)) {
			ArrayList<String> horseStyles = new ArrayList<String>();
			if (args[1].equals("")) {
				for (Horse.Style style : Horse.Style.values()) {
					horseStyles.add(style.toString());
				}
			} else {
				for (Horse.Style style : Horse.Style.values()) {
					if (style.toString().toLowerCase().startsWith(args[1].toLowerCase())) {
						horseStyles.add(style.toString());
					}
				}
			}
			Collections.sort(horseStyles);
			return horseStyles;
		} else if (cmd.getName().equalsIgnoreCase("horse") && (args[0].equalsIgnoreCase("setvariant")) && (args.length == 2)) {
			ArrayList<String> horseVariants = new ArrayList<String>();
			if (args[1].equals("")) {
				for (Horse.Variant variant : Horse.Variant.values()) {
					horseVariants.add(variant.toString());
				}
			} else {
				for (Horse.Variant variant : Horse.Variant.values()) {
					if (variant.toString().toLowerCase().startsWith(args[1].toLowerCase())) {
						horseVariants.add(variant.toString());
					}
				}
			}
			Collections.sort(horseVariants);
			return horseVariants;
		}


		else if (cmd.getName().equalsIgnoreCase("horse") && (args.length == 1)) {


			// The candidate names are spelled "colour"; onCommand also accepts "color", "getstyle"
			// and "setstyle", and "gethealth" is handled there as well, but none of these are
			// suggested.
			ArrayList<String> horseCommands = new ArrayList<String>();
			ArrayList<String> horseAllCommands = new ArrayList<String>();
			horseAllCommands.add("getjumpheight");
			horseAllCommands.add("setjumpnumber");
			horseAllCommands.add("setjumpblocks");
			horseAllCommands.add("getspeed");
			horseAllCommands.add("setspeednumber");
			horseAllCommands.add("setspeedblocks");
			horseAllCommands.add("getcolour");
			horseAllCommands.add("setcolour");
			horseAllCommands.add("getmark");
			horseAllCommands.add("setmark");
			horseAllCommands.add("getvariant");
			horseAllCommands.add("setvariant");
			horseAllCommands.add("sethealth");

			// A non-empty prefix keeps only the commands that start with it, ignoring case, so
			// "gets" yields getspeed only.
			if (!args[0].equals("")) {
				for (String horseCommand : horseAllCommands) {
					if (horseCommand.toLowerCase().startsWith(args[0].toLowerCase())) {
						horseCommands.add(horseCommand);
					}
				}
			} else {
				for (String horseCommand : horseAllCommands) {
					horseCommands.add(horseCommand);
				}
			}
			Collections.sort(horseCommands);
			return horseCommands;
		}

		// Returning null leaves completion to Bukkit's default, which offers the names of online
		// players.
		return null;

	}

	/**
	 * Prints the stats of a right-clicked horse, but only when the player holds an item that
	 * matches the one /hw hands out.
	 */
	@EventHandler
	public void rightMouseClickEntity(PlayerInteractEntityEvent e) {
		Player player = e.getPlayer();
		Entity clickedEntity = e.getRightClicked();
		try {
			// The held item is recognised by its two hidden-item flags and its configured
			// material; the display name set by /hw is not checked. If any lookup in this chain
			// throws, the empty catch below swallows it and nothing is printed.
			if (player.getItemInHand().getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES) && player.getItemInHand().getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS) && player.getItemInHand().getType() == Material.getMaterial(ConfigManager.getConfig("config").getData().getString("horseItem"))) {
				if (clickedEntity instanceof Horse) {
					Horse paard = (Horse) clickedEntity;
					player.sendMessage(ChatColor.GOLD + "[]======[Horse Stats]======[]");
					player.sendMessage(ChatColor.GOLD + "Name: " + paard.getName());
					player.sendMessage(ChatColor.GOLD + "Jumpstrenght: " + paard.getJumpStrength());
					player.sendMessage(ChatColor.GOLD + "Movement speed: " + getHorseSpeed(paard));
					player.sendMessage(ChatColor.GOLD + "Colour: " + paard.getColor());
					player.sendMessage(ChatColor.GOLD + "Mark: " + paard.getStyle());
					player.sendMessage(ChatColor.GOLD + "Variant: " + paard.getVariant());
					player.sendMessage(ChatColor.GOLD + "Health: " + paard.getHealth() + "/" + paard.getMaxHealth());
					player.sendMessage(ChatColor.GOLD + "[]======[Horse Stats]======[]");
				}
			}
		} catch (Exception e1) {
		}
	}


	/**
	 * Dispatches on the command name and then on the number of arguments. Only players are
	 * accepted, because every branch needs a player's view direction or inventory. Returning false
	 * makes Bukkit show the usage text for the command.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("You have to be a player for this command.");
			return true;
		}
		Player player = (Player) sender;

		if (command.getName().equalsIgnoreCase("horse")) {
			// These coefficients map jump strength x to a jump height y in blocks. The initial x
			// and y are overwritten by every branch that uses them.
			double a = 6.327866259; //Quadratic equation y = a x^2 + b x +c
			double b = -0.967866358;
			double c = 0.5640754617;
			double x = 0.34986;
			double y = 1;

			// A bare /horse only needs horse.stats; one-argument reads need horse.stats.see, and
			// the usage prompts and every two-argument form need horse.stats.set.
			if (args.length == 0) {
				if (!player.hasPermission("horse.stats")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
					return true;
				}
				player.sendMessage("Usage '/horse <getjumpheight/setjumpnumber/setjumpblocks/getspeed/setspeednumber/setspeedblocks/getcolour/setcolour/getmark/setmark/getvariant/setvariant/sethealth/gethealth> [Amount]'");
				return true;
			}



			else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("getjumpheight")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					// getEntitys only returns horses, so the first element decides the reply and
					// the method returns straight away. If the list is empty, the message after
					// the loop is sent instead.
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							x = paard.getJumpStrength();
							// For a jump strength of 0.7 the result is 6.3279·0.49 − 0.9679·0.7 +
							// 0.5641 ≈ 2.99 blocks, which is sent as a bare number.
							y = a * x * x + b * x + c;
							player.sendMessage(y + "");
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setjumpnumber")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setjumpnumber <number used in determening jumpheight>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setjumpblocks")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setjumpblocks <number of blocks the horse can jump at the max>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("getspeed")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							player.sendMessage("The movement speed of this horse is " + getHorseSpeed(paard));
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setspeednumber")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setspeednumber <number used in horse speed>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setspeedblocks")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setspeedblocks <speed in blocks per second>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("getcolour") || args[0].equalsIgnoreCase("getcolor")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							player.sendMessage("The colour of this horse is " + paard.getColor());
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setcolour") || args[0].equalsIgnoreCase("setcolor")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setcolour <BLACK/BROWN/CHESTNUT/CREAMY/DARK_BROWN/GRAY/WHITE>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("getmark") || args[0].equalsIgnoreCase("getstyle")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							player.sendMessage("The mark of this horse is " + paard.getStyle());
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setmark") || args[0].equalsIgnoreCase("setstyle")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setmark <WHITE/BLACK_DOTS/WHITE_DOTS/NONE/WHITEFIELD>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("getvariant")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							player.sendMessage("This horse is a " + paard.getVariant() + " variant");
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				}

				else if (args[0].equalsIgnoreCase("setvariant")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse setvariant <DONKEY/HORSE/MULE/SKELETON_HORSE/UNDEAD_HORSE>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("sethealth")) {
					if (!player.hasPermission("horse.stats.set")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					player.sendMessage("Usage '/horse sethealth <Number of half hearts>'");
					return true;
				}

				else if (args[0].equalsIgnoreCase("gethealth")) {
					if (!player.hasPermission("horse.stats.see")) {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
						return true;
					}
					for (Entity e : getEntitys(player)) {
						Horse paard = null;
						if (e instanceof Horse) {
							paard = (Horse) e;
						}
						if (paard != null) {
							// The reply reports the maximum health, not the current health shown
							// by the right-click summary.
							player.sendMessage("This horse has " + paard.getMaxHealth() + " half hearts");
							return true;
						} else {
							player.sendMessage("You have to look at a horse for this command.");
							return true;
						}
					}
					player.sendMessage("You have to look at a horse for this command.");
					return true;
				} else {
					// An unrecognised single argument falls through to false, which shows the
					// usage text from Bukkit.
					return false;
				}
			}



			else if (args.length == 2) {
				// Each two-argument subcommand changes the horse, so the single horse.stats.set
				// check covers all of them.
				if (!player.hasPermission("horse.stats.set")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
					return true;
				}
				// As with the reads, only the first horse in view is changed. An unknown
				// subcommand returns false from inside the loop, and only when no horse is in view
				// does the player get the message after it.
				for (Entity e : getEntitys(player)) {
					Horse paard = null;
					if (e instanceof Horse) {
						paard = (Horse) e;
					}
					if (paard != null) {
						if (args[0].equalsIgnoreCase("setjumpnumber")) {
							try {
								x = Double.parseDouble(args[1]);
							} catch (Exception exc) {
								player.sendMessage("Put in a valid number");
								return true;
							}
							// Values above 2 are capped, so the largest height the formula reports
							// is about 6.3279·4 − 0.9679·2 + 0.5641 ≈ 23.94 blocks. Values below 2
							// are passed through unchanged.
							if (x > 2) {
								x = 2;
							}
							y = a * x * x + b * x + c;

							player.sendMessage("The horse can now jump aprox " + y + " blocks high");
							try {
								paard.setJumpStrength(x);
								return true;
							} catch (Exception exc) {
								player.sendMessage("Put in a valid number");
								return true;
							}
						}
						else if (args[0].equalsIgnoreCase("setjumpblocks")) {
							try {
								y = Double.parseDouble(args[1]);
							} catch (Exception exc) {
								player.sendMessage("Put in a valid number");
								return true;
							}
							// This is the positive root of a x² + b x + (c − y) = 0, the inverse
							// of the formula above. For 3 blocks it gives (0.9679 + √62.594) /
							// 12.6557 ≈ 0.702.
							x = ((-b) + Math.sqrt((b * b) - ((4 * a) * (c - y))))/(2 * a);
							// The discriminant is negative, and the root becomes NaN, when the
							// height is below about 0.5641 − 0.9368/25.3115 ≈ 0.527 blocks. The
							// same happens for the input "NaN", so both are rejected.
							if (Double.isNaN(x)) {
								player.sendMessage("Put in a valid number");
								return true;
							}
							paard.setJumpStrength(x);
							// The strength is applied whatever the height; for 27 blocks or more,
							// the reply names 25 blocks instead of echoing the input.
							if (y < 27) {
								player.sendMessage("The horse can now jump aprox " + args[1] + " blocks high");
							} else {
								player.sendMessage("The horse can now jump aprox 25 blocks high");
							}
							return true;
						}
						else if (args[0].equalsIgnoreCase("setspeednumber")) {

							try {
								// Any parse failure, or any exception thrown while setting the
								// attribute, is reported as an invalid number; on success no
								// confirmation is sent.
								setHorseSpeed(paard, Double.parseDouble(args[1]));
								return true;
							} catch (Exception exc) {
								player.sendMessage("Put in a valid number");
								return true;
							}
						}
						else if (args[0].equalsIgnoreCase("setspeedblocks")) {

							try {
								y = Double.parseDouble(args[1]);
							} catch (Exception exc) {
								player.sendMessage("put in a valid number");
								return true;
							}
							// Convert blocks per second into the attribute value
							x = (y + 0.02141)/43.178;
							// For 10 blocks per second, x = 10.02141 / 43.178 ≈ 0.2321, which is
							// written straight to the attribute without a confirmation message.
							setHorseSpeed(paard, x);
							return true;
						}
						else if (args[0].equalsIgnoreCase("setcolour") || args[0].equalsIgnoreCase("setcolor")) {
							// Checking the upper-cased input against this fixed list before
							// valueOf means an unknown name gets "Incorrect Colour" instead of an
							// exception from valueOf. The mark and variant branches below work the
							// same way.
							List<String> colours = Arrays.asList("BLACK", "BROWN", "CHESTNUT", "CREAMY", "DARK_BROWN", "GRAY", "WHITE");
							if (colours.contains(args[1].toUpperCase())) {
								paard.setColor(Horse.Color.valueOf(args[1].toUpperCase()));
								return true;
							} else {
								player.sendMessage("Incorrect Colour");
								return true;
							}
						}
						else if (args[0].equalsIgnoreCase("setmark") || args[0].equalsIgnoreCase("setstyle")) {
							List<String> marks = Arrays.asList("BLACK_DOTS", "NONE", "WHITE", "WHITE_DOTS", "WHITEFIELD");
							if (marks.contains(args[1].toUpperCase())) {
								paard.setStyle(Horse.Style.valueOf(args[1].toUpperCase()));
								return true;
							} else {
								player.sendMessage("Incorrect Mark");
								return true;
							}
						}
						else if (args[0].equalsIgnoreCase("setvariant")) {
							List<String> variants = Arrays.asList("DONKEY", "HORSE", "MULE","SKELETON_HORSE", "UNDEAD_HORSE"); 
							if (variants.contains(args[1].toUpperCase())) {
								paard.setVariant(Horse.Variant.valueOf(args[1].toUpperCase()));
								return true;
							} else {
								player.sendMessage("Incorrect Variant");
								return true;
							}

						}
						else if (args[0].equalsIgnoreCase("sethealth")) {
							try {
								// The number sets the maximum health. Any exception, from parsing
								// or from Bukkit rejecting the value, produces the same
								// invalid-number reply.
								paard.setMaxHealth(Double.parseDouble(args[1]));
								return true;
							} catch (Exception exc) {
								player.sendMessage("Put in a valid number");
								return true;
							}

						} else {
							return false;
						}
					} else {
						return false;
					}
				}
				player.sendMessage("You have to look at a horse for this command.");
				return true;
			}
			else {
				// Three or more arguments are not handled and fall back to the usage text.
				return false;
			}
		} else if (command.getName().equalsIgnoreCase("hw")) {
			// /hw is guarded by its own permission, horse.stats.get, separate from the permissions
			// for reading and setting stats.
			if (!player.hasPermission("horse.stats.get")) {
				player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
				return true;
			}
			// The material name is read from the config each time, so the handed-out item follows
			// the current "horseItem" value.
			ItemStack configItem = new ItemStack(Material.getMaterial(ConfigManager.getConfig("config").getData().getString("horseItem")), 1);
			ItemMeta itemMeta = configItem.getItemMeta();
			// These two flags are what rightMouseClickEntity looks for, together with the
			// material, to recognise the tracker.
			itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			itemMeta.setDisplayName(ChatColor.RESET + "Horse Stat Tracker");
			configItem.setItemMeta(itemMeta);
			// addItem only places what fits, so with a full inventory the item is not given.
			player.getInventory().addItem(configItem);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the current value of the server entity's attribute keyed by GenericAttributes.d, which
	 * this class reports as the horse's movement speed. The casts depend on the CraftBukkit
	 * v1_8_R1 classes imported above.
	 */
	public Double getHorseSpeed(Horse h) {
		EntityInsentient entity = (EntityInsentient) ((CraftLivingEntity) h).getHandle();

		AttributeInstance attributes = entity
				.getAttributeInstance(GenericAttributes.d);

		return attributes.getValue();
	}

	/**
	 * Writes the base value of the same attribute that getHorseSpeed reads. Both speed-setting
	 * subcommands funnel their result through here.
	 */
	public void setHorseSpeed(Horse h, double speed) {
		EntityInsentient entity = (EntityInsentient) ((CraftLivingEntity) h).getHandle();

		AttributeInstance attributes = entity.getAttributeInstance(GenericAttributes.d);

		attributes.setValue(speed);
	}
	/**
	 * Keeps only the horses within 10 blocks along each axis of the player that pass the view test
	 * in getLookingAt. The order of the list is the order in which getNearbyEntities returns them.
	 */
	private List<Entity> getEntitys(Player player) {
		List<Entity> entitys = new ArrayList<Entity>();
		for (Entity e : player.getNearbyEntities(10, 10, 10)) {
			if (e instanceof Horse) {
				if (getLookingAt(player, (LivingEntity) e)) {
					entitys.add(e);
				}
			}
		}
		return entitys;
	}

	private boolean getLookingAt(Player player, LivingEntity livingEntity) {
		Location eye = player.getEyeLocation();
		// The vector runs from the player's eyes to the horse's eyes and is normalised, so the dot
		// product with the unit view direction is the cosine of the angle between the two.
		Vector toEntity = livingEntity.getEyeLocation().toVector().subtract(eye.toVector());
		double dot = toEntity.normalize().dot(eye.getDirection());
		// A cosine above 0.98 means the horse lies within about 11.5 degrees of the line of sight;
		// a horse farther off-centre, or behind the player, is not counted.
		if (dot > 0.98) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends a fixed message each time a player enters a bed; the event is not cancelled, so
	 * sleeping goes ahead as usual.
	 */
	@EventHandler
	public void enterBed(PlayerBedEnterEvent e) {
		Player player = e.getPlayer();
		player.sendMessage("Don't let the bedbugs bite.");

	}
}
