package app.antivirus;

public class ScanItem {
    public boolean checked;
    public String name;

    public ScanItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
