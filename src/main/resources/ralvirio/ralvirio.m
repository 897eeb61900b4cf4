function [item, index] = ralvirio(items)
% Returns a random element of items and its 1-based index.
index = randi(numel(items));
if iscell(items)
    item = items{index};
else
    item = items(index);
end
end
