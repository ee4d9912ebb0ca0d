/*
 * One logo category: its display name and the address of its logo list.
 */
package app.logo.ui.category;

public class LogoCategory {
  public String name;
  public String url;

  public LogoCategory(String name, String url) {
    this.name = name;
    this.url = url;
  }
}
