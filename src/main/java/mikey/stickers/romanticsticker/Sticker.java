package mikey.stickers.romanticsticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Image on the editor with its own matrices. Setters store copies of the matrix passed in, but
 * getters return the live matrix, so callers such as the touch handling change the sticker
 * directly.
 */
public class Sticker
{

	private boolean selected;  // whether the sticker is selected by user
	private Matrix transform;  // current transformation of the sticker, a 3 by 3 matrix holding translation, scaling and rotation
	private Matrix savedTransform;  // copy of the transformation saved when a gesture starts
	public Bitmap bitmap;  // bitmap of the sticker
	private Matrix overlayMatrix;  // overlay transformation of the bitmap
	private int layerIndex = -1;
	private boolean locked;
			
	/**
	 * The transforms start null, so setTransform must be called before getTransform is used.
	 */
	public Sticker(Bitmap bitmap) 
	{
		super();
		transform = null;
		savedTransform = null;
		this.bitmap = bitmap;
		this.locked = false;
	}
	
	public Matrix getTransform()
	{
		return transform;
	}
	
	public void setTransform(Matrix matrix)
	{
		transform = new Matrix(matrix);
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected) 
	{
		this.selected = selected;
	}
	
	public Matrix getSavedTransform() 
	{
		return savedTransform;
	}
	
	public void setSavedTransform(Matrix savedTransform) 
	{
		this.savedTransform = new Matrix(savedTransform);
	}
	
	public void setOverlayTransform(Matrix matrix)
	{
		overlayMatrix = new Matrix(matrix);
	}
	
	public Matrix getOverlayTransform()
	{
		return overlayMatrix;
	}
	
	public void lock()
	{
		this.locked = true;
	}

	public void unlock()
	{
		this.locked = false;
	}

}
